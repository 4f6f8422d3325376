/*
 * Signs a user in with a phone number and a verification code. getCode and login both check that
 * the phone field is filled and well formed and that the agreement box is ticked before calling
 * XJYHttp. getCode requests a code and starts a 60-second countdown on the tapped text view. login
 * posts mobile, captcha and inviteCode and then hands the response to loginSuccess. The checkbox
 * starts from the stored IS_PRIVANCY_AGREEMENT flag, which a successful login sets to true, so
 * later visits open with it ticked. The agreement and privacy links open WebViewActivity with a
 * URL and a title.
 */
package com.dalratix.xjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.activity.webview.WebViewActivity;
import com.dalratix.xjy.bean.AppConfig;
import com.dalratix.xjy.bean.CodeResponse;
import com.dalratix.xjy.bean.login.LoginResponse;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.CountDownTimerUtils;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.dalratix.xjy.utils.ValidUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PhoneLoginActivity extends BaseActivity {
	@BindView(R.id.account_et) EditText accountET;
	@BindView(R.id.vercode_et) EditText vercodeET;
	@BindView(R.id.invitecode_et) EditText invitecodeET;
	@BindView(R.id.agreement_cb) CheckBox agreementCB;
	@BindView(R.id.topbar) QMUITopBarLayout mTopBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTopBar.setTitle("手机验证码登录");
		mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Defaults to unchecked when the flag was never stored.
		agreementCB.setChecked(PreferenceUtil.getBoolean("IS_PRIVANCY_AGREEMENT",false));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_phone_login;
	}
	/**
	 * Receives the clicked view as a TextView so it can be handed to the countdown timer.
	 */
	@OnClick(R.id.get_code_tv) public void getCode(TextView mTextView){
		String account = accountET.getText().toString().trim();
		if (StringUtils.isEmpty(account)) {
			XLeoToast.showMessage("请输入您的手机号");
			return;
		}
		if (!ValidUtil.isPhone(account)) {
			XLeoToast.showMessage("手机号码格式不正确");
			return;
		}
		if (!this.agreementCB.isChecked()){
			XLeoToast.showMessage("请阅读并同意《"+getStringById(R.string.app_name)+"用户协议》");
			return;
		}
		// The countdown starts only in onSuccess, so a failed request leaves the code button
		// usable right away.
		XJYHttp.vercode(context, account, "0", new XJYProgressCallBack<CodeResponse>(PhoneLoginActivity.this) {
			@Override
			public void onSuccess(CodeResponse codeResponse) {
				// Appends the code from the response when one is present. A null response or null
				// code appends nothing, and trimToEmpty strips surrounding whitespace.
				XLeoToast.showMessage("验证码已发送" + (codeResponse != null && codeResponse.getCode() != null ? StringUtils.trimToEmpty(codeResponse.getCode()) : ""));
				// 60000 ms in total with a 1000 ms interval, which is 60 one-second ticks.
				new CountDownTimerUtils(mTextView, 60000L, 1000L).start();
			}
		});
	}
	@OnClick(R.id.id_button_login) public void login(View view){
		// trimToEmpty turns null text into an empty string, so the emptiness checks below also
		// cover null.
		String account = StringUtils.trimToEmpty(this.accountET.getText().toString());
		String code = StringUtils.trimToEmpty(this.vercodeET.getText().toString());
		// The invite code is optional and is sent even when empty.
		String inviteCode = StringUtils.trimToEmpty(this.invitecodeET.getText().toString());
		if (StringUtils.isEmpty(account)) {
			XLeoToast.showMessage( "请输入您的手机号");
			return;
		}
		if (!ValidUtil.isPhone(account)) {
			XLeoToast.showMessage( "手机号码格式不正确");
			return;
		}
		// Checks run in order, and only the first one that fails shows its message, so a bad phone
		// number hides a missing code.
		if (StringUtils.isEmpty(code)) {
			XLeoToast.showMessage( "请输入验证码");
			return;
		}
		if (!this.agreementCB.isChecked()){
			XLeoToast.showMessage("请阅读并同意《"+getStringById(R.string.app_name)+"用户协议》");
			return;
		}
		Map<String,String> params = new HashMap<>();
		params.put("mobile",account);
		params.put("captcha",code);
		params.put("inviteCode",inviteCode);
		XJYHttp.phoneLogin(context,params, new XJYProgressCallBack<LoginResponse>(this) {
			@Override
			public void onSuccess(LoginResponse loginResponse) {
				// The agreement flag is stored only after the server accepts the login, not when
				// the box is ticked.
				PreferenceUtil.put("IS_PRIVANCY_AGREEMENT",true);
				XLeoToast.showMessage( "登录成功");
				loginSuccess(loginResponse);
			}
		});
	}
	@OnClick(R.id.agreement_tv) public void agreementClick(){
		Intent intent = new Intent(this, WebViewActivity.class);
		// The agreement URL is read from the config model held by the AppConfig singleton. The
		// privacy URL below is taken from a method that needs this context.
		intent.putExtra("EXTRA_URL", AppConfig.getInstance().appConfigResModel.getAgreementUrl());
		intent.putExtra("EXTRA_TITLE","用户协议");
		startActivity(intent);
	}

	@OnClick(R.id.privacy_tv) public void privacyClick(){
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("EXTRA_URL", AppConfig.getInstance().getPrivacyUrl(this));
		intent.putExtra("EXTRA_TITLE","隐私协议");
		startActivity(intent);
	}
	@Override
	protected void init() {
	}

	@Override
	protected void initBeforeSetContentView() {
	}
}
