/*
 * Lets the user bind an Alipay account. The account and an SMS code are checked locally and sent
 * together to the server. On success the account is copied into the cached user info and the
 * screen closes. A separate button asks the server to send a code for the logged-in username and
 * then starts a countdown on that button. Both requests go through XJYProgressCallBack, and only
 * success is overridden here.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.CodeResponse;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.bean.UserInfo;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.CountDownTimerUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;
import com.x.leo.apphelper.widget.LocalEditText;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SettingAlipayActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.alipay_account_tv)
    LocalEditText alipayAccountTV;
    @BindView(R.id.vercode_et)
    LocalEditText vercodeET;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_alipayaccount;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("绑定支付宝");
        // The top bar's back button just finishes the activity.
        QMUIAlphaImageButton backButton = mTopBar.addLeftBackImageButton();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.submit_lb)
    public void submitClick(View view) {
        // The account is trimmed, so a spaces-only account is refused and the server gets the
        // same account that is cached.
        String alipayAccount = alipayAccountTV.getText().toString().trim();
        if (StringUtils.isEmpty(alipayAccount)) {
            XLeoToast.showMessage("支付宝账号不能为空");
            return;
        }

        String vercode = vercodeET.getText().toString().trim();
        if (StringUtils.isEmpty(vercode)) {
            XLeoToast.showMessage("请输入验证码");
            return;
        }

        // The request has two keys: alipayAccount carries the account, and smsmode carries the
        // verification code.
        Map<String, String> param=new HashMap<>();
        param.put("alipayAccount",alipayAccount);
        param.put("smsmode",vercode);

        XJYHttp.appEditAlipay(this,param, new XJYProgressCallBack<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo result) {
                // The cached UserInfo is fetched, changed and written back through setInstance, so
                // later readers of SharedUserInfo see the new account; the result the server
                // returns is not read.
                UserInfo userInfo = SharedUserInfo.getInstance();
                userInfo.setAlipayAccount(StringUtils.trimToEmpty(alipayAccount));
                SharedUserInfo.setInstance(userInfo);
                XLeoToast.showMessage("绑定成功");
                finish();
            }
        });
    }

    @OnClick(R.id.get_code_tv)
    public void getCode(final TextView mTextView) {
        // The account field must be non-empty before a code is requested, yet the request itself
        // is keyed by the cached username.
        String alipayAccount = alipayAccountTV.getText().toString().trim();
        if (StringUtils.isEmpty(alipayAccount)) {
            XLeoToast.showMessage("请输入支付宝账号");
            return;
        }

        XJYHttp.vercode(context, SharedUserInfo.getInstance().getUsername(), "3",
                new XJYProgressCallBack<CodeResponse>(this) {
                    @Override
                    public void onSuccess(CodeResponse result) {
                        String message = "验证码已发送";
                        // If the response carries a code, its trimmed text is appended to the
                        // toast, so a code of " 1234 " shows the sent message followed by 1234; a
                        // null code leaves the message unchanged.
                        if (result.getCode() != null)  {
                            message += StringUtils.trimToEmpty(result.getCode());
                        }

                        XLeoToast.showMessage(message);

                        // The countdown is given 60000 ms in total with 1000 ms steps, which is 60
                        // ticks, and it starts only after the server accepts the request.
                        new CountDownTimerUtils(mTextView, 60000L, 1000L).start();
                    }
                });
    }
}
