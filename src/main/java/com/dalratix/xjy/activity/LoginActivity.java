/*
 * Username and password login screen, with links to phone login, registration, password reset and
 * two agreement pages. The agreement checkbox is restored from the "IS_PRIVANCY_AGREEMENT"
 * preference. Login is blocked while the box is unchecked, and the flag is saved as true only
 * after a successful login, so the box starts checked on later visits. Setup runs in onCreate
 * after super.onCreate, because init is empty here.
 */
package com.dalratix.xjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.activity.webview.WebViewActivity;
import com.dalratix.xjy.bean.AppConfig;
import com.dalratix.xjy.bean.login.LoginResponse;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;

import org.apache.commons.lang3.StringUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.uaername_et)
    EditText usernameEditText;

    @BindView(R.id.password_et)
    EditText passwordEditText;

    @BindView(R.id.id_button_login)
    Button login;

    @BindView(R.id.agreement_cb)
    CheckBox agreementCB;

    @BindView(R.id.ll_phone_number)
    LinearLayout mLlPhone;

    @Override
    protected void initBeforeSetContentView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopBar.setTitle("登录");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With no stored value the box starts unchecked.
        agreementCB.setChecked(PreferenceUtil.getBoolean("IS_PRIVANCY_AGREEMENT",false));

    }

    @Override
    protected void init() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.phone_login_tv)
    public void phoneLogin() {
        Intent intent = new Intent(this, PhoneLoginActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.register_tv)
    public void register() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.forgot_password_tv)
    public void forgotPasswordTV(View view) {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        // true selects the forgot-password title in ForgotPasswordActivity.
        intent.putExtra("isForgot",true);
        startActivity(intent);
    }

    @OnClick(R.id.id_button_login)
    public void login(View view) {
        String usernameStr = usernameEditText.getText().toString().trim();
        // The password is trimmed before it is checked and sent.
        String passwordStr = passwordEditText.getText().toString().trim();
        if (StringUtils.isEmpty(usernameStr)) {
            XLeoToast.showMessage("用户名不能为空");
            return;
        }
        if (StringUtils.isEmpty(passwordStr)) {
            XLeoToast.showMessage("密码不能为空");
            return;
        }

        // Checks run in this order: username, password, then agreement. A user with both fields
        // empty sees only the username message.
        if (!agreementCB.isChecked()) {
            XLeoToast.showMessage("请阅读并同意《"+getStringById(R.string.app_name)+"用户协议》");
            return;
        }

        XJYHttp.login(context,usernameStr,passwordStr, new XJYProgressCallBack<LoginResponse>(this) {
            @Override
            public void onSuccess(LoginResponse response) {
                // The agreement is saved only on success, so checking the box and then failing to
                // log in stores nothing.
                PreferenceUtil.put("IS_PRIVANCY_AGREEMENT",true);
                loginSuccess(response);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.agreement_tv)
    public void agreementClick(){
        Intent intent = new Intent(this, WebViewActivity.class);
        // The agreement URL is read from the appConfigResModel field of the AppConfig singleton
        // and passed with a title under the EXTRA_URL and EXTRA_TITLE keys.
        intent.putExtra("EXTRA_URL", AppConfig.getInstance().appConfigResModel.getAgreementUrl());
        intent.putExtra("EXTRA_TITLE", "用户协议");
        startActivity(intent);
    }

    @OnClick(R.id.privacy_agreement_tv)
    public void privacyClick(){
        Intent intent = new Intent(this, WebViewActivity.class);
        // Unlike the agreement link, the privacy URL comes from getPrivacyUrl, which takes this
        // activity as context.
        intent.putExtra("EXTRA_URL", AppConfig.getInstance().getPrivacyUrl(this));
        intent.putExtra("EXTRA_TITLE", "隐私协议");
        startActivity(intent);
    }
}
