/*
 * Resets or changes a password by phone number and SMS code; the "isForgot" extra changes only the
 * title. getCode checks the phone number, asks the server to send a code and starts a 60-second
 * countdown on the tapped view. login checks the fields in order and stops at the first failure
 * with a message. It then posts phone, smscode and password, and passes the server's login
 * response to loginSuccess.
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

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.account_et)
    EditText accountET;

    @BindView(R.id.vercode_et)
    EditText vercodeET;

    @BindView(R.id.password_et)
    EditText passwordET;

    @BindView(R.id.re_password_et)
    EditText rePasswordET;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void init() {
        // With the extra missing this defaults to false, and the screen shows the change-password
        // title.
        boolean isForgot=getIntent().getBooleanExtra("isForgot",false);
        mTopBar.setTitle(isForgot?"忘记密码":"修改密码");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @OnClick(R.id.get_code_tv)
    public void getCode(final TextView textView) {
        String phoneStr = accountET.getText().toString().trim();
        if (StringUtils.isEmpty(phoneStr)) {
            XLeoToast.showMessage("请输入您的手机号");
            return;
        }
        if (!ValidUtil.isPhone(phoneStr)) {
            XLeoToast.showMessage("手机号码格式不正确");
            return;
        }

        // The literal "2" is passed through as the request's second argument.
        XJYHttp.vercode(context,phoneStr, "2", new XJYProgressCallBack<CodeResponse>(this) {
            @Override
            public void onSuccess(CodeResponse response) {
                // If the response carries a code, it is trimmed and appended to the message; a
                // null code adds nothing.
                XLeoToast.showMessage("验证码已发送"+(response.getCode()!=null?StringUtils.trimToEmpty(response.getCode()):""));
                //获取倒计时
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(textView, 60000L, 1000L);
                countDownTimerUtils.start();
            }
        });

    }

    @OnClick(R.id.id_button_login)
    public void login(View view) {
        final String phoneStr = accountET.getText().toString().trim();
        String vercodeStr = vercodeET.getText().toString().trim();
        String password = passwordET.getText().toString().trim();
        // Both passwords are trimmed, so leading and trailing spaces never reach the server, and
        // "abc " matches "abc".
        String rePassword = rePasswordET.getText().toString().trim();
        if (StringUtils.isEmpty(phoneStr)) {
            XLeoToast.showMessage("请输入您的手机号");
            return;
        }
        if (!ValidUtil.isPhone(phoneStr)) {
            XLeoToast.showMessage("手机号码格式不正确");
            return;
        }

        if (StringUtils.isEmpty(vercodeStr)) {
            XLeoToast.showMessage("请输入验证码");
            return;
        }

        if (StringUtils.isEmpty(password)) {
            XLeoToast.showMessage("请设置您的登录密码");
            return;
        }

        if (StringUtils.isEmpty(rePassword)) {
            XLeoToast.showMessage("请再次输入登录密码");
            return;
        }

        // Case-sensitive comparison of the trimmed values.
        if (!password.equals(rePassword) ) {
            XLeoToast.showMessage("两次输入的密码不一致,请重新输入");
            return;
        }

        // The repeated password is used only for the equality check and is not sent.
        Map<String,String> paramMap=new HashMap<>();
        paramMap.put("phone",phoneStr);
        paramMap.put("smscode",vercodeStr);
        paramMap.put("password",password);

        XJYHttp.forgot(context,paramMap, new XJYProgressCallBack<LoginResponse>(this) {
            @Override
            public void onSuccess(LoginResponse response) {
                XLeoToast.showMessage("重置成功");
                loginSuccess(response);
            }
        });
    }
}
