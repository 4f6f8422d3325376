/*
 * Drives the registration form. getCode validates the number, asks the server for a code, then
 * starts a countdown on the tapped view. register validates all fields, posts them as a map, and
 * on success hands the response to BaseActivity.loginSuccess. loginSuccess stores the token and
 * returns to the main screen.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.CodeResponse;
import com.dalratix.xjy.bean.login.LoginResponse;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.CountDownTimerUtils;
import com.dalratix.xjy.utils.ValidUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Registers a mobile number with an SMS code (type "1"), a password and an optional invite code,
 * then signs the new user in.
 */
public class RegisterActivity extends BaseActivity {
	@BindView(R.id.topbar) QMUITopBarLayout mTopBar;
	@BindView(R.id.account_et) EditText accountET;
	@BindView(R.id.vercode_et) EditText vercodeET;
	@BindView(R.id.password_et) EditText passwordET;
	@BindView(R.id.invitecode_et) EditText invitecodeET;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_register;
	}

	@Override
	protected void init() {
		mTopBar.setTitle("注册");
		mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Receives the tapped view as a TextView so the countdown can run on it.
	 */
	@OnClick(R.id.get_code_tv) public void getCode(TextView mTextView){
		String account = accountET.getText().toString().trim();
		// Emptiness is checked before format, so each case gets its own message.
		if (StringUtils.isEmpty(account)) {
			XLeoToast.showMessage("请输入您的手机号");
			return;
		}
		if (!ValidUtil.isPhone(account)) {
			XLeoToast.showMessage("手机号码格式不正确");
			return;
		}
		// The countdown starts only in onSuccess, so after a failed request the view is not put
		// into a countdown.
		XJYHttp.vercode(context, account, "1", new XJYProgressCallBack<CodeResponse>(RegisterActivity.this) {
			@Override
			public void onSuccess(CodeResponse codeResponse) {
				// When the reply carries a code, it is trimmed and appended to the toast;
				// otherwise only the sent message shows.
				XLeoToast.showMessage("验证码已发送" + (codeResponse != null && codeResponse.getCode() != null ? StringUtils.trimToEmpty(codeResponse.getCode()) : ""));
				// 60000 ms with 1000 ms ticks gives sixty ticks on the tapped view.
				new CountDownTimerUtils(mTextView, 60000L, 1000L).start();
			}
		});
	}

	@OnClick(R.id.id_button_login) public void register(View view){
		// trimToEmpty never returns null, so every value put in the map below is a string,
		// possibly empty.
		String account = StringUtils.trimToEmpty(this.accountET.getText().toString());
		String code = StringUtils.trimToEmpty(this.vercodeET.getText().toString());
		String password = StringUtils.trimToEmpty(this.passwordET.getText().toString());
		String inviteCode = StringUtils.trimToEmpty(this.invitecodeET.getText().toString());
		if (StringUtils.isEmpty(account)) {
			XLeoToast.showMessage("请输入您的手机号");
			return;
		}
		if (!ValidUtil.isPhone(account)) {
			XLeoToast.showMessage("手机号码格式不正确");
			return;
		}
		if (StringUtils.isEmpty(code)) {
			XLeoToast.showMessage("请输入验证码");
			return;
		}
		// The password needs only to be non-empty. The invite code is not checked at all, and a
		// blank one is sent as an empty string.
		if (StringUtils.isEmpty(password)) {
			XLeoToast.showMessage("请设置您的登录密码");
			return;
		}
		Map<String,String> params = new HashMap<>();
		params.put("mobile",account);
		params.put("captcha",code);
		params.put("password",password);
		params.put("inviteCode",inviteCode);
		// On success, loginSuccess finishes this screen, so nothing runs here after it.
		XJYHttp.register(context,params, new XJYProgressCallBack<LoginResponse>(this) {
			@Override
			public void onSuccess(LoginResponse loginResponse) {
				XLeoToast.showMessage("注册成功");
				loginSuccess(loginResponse);
			}
		});
	}
}
