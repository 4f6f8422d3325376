/*
 * Sets the user's email. A non-empty value from the input goes into a new UserInfo that holds only
 * the cached user's id and that email, and is sent through XJYHttp.updateUser. Once the server
 * reports success, a toast is shown and the screen closes.
 */
package com.dalratix.xjy.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.bean.UserInfo;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.widget.MyEditTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;

import org.apache.commons.lang3.StringUtils;

public class SettingEmailActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.email_tv)
    MyEditTextView emailTV;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_email;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("绑定邮箱");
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
        // MyEditTextView's getText returns a String here, and only null or "" is refused; the text
        // is sent as returned, with no trimming.
        String email = emailTV.getText();
        if (StringUtils.isEmpty(email)) {
            XLeoToast.showMessage("邮箱不能为空");
            return;
        }
        // A fresh UserInfo is built instead of the cached one, so the request carries only the id
        // and the email set below.
        UserInfo userInfo = new UserInfo();
        userInfo.setId(SharedUserInfo.getInstance().getId());
        userInfo.setEmail(email);

        updateUser(userInfo);
    }

    /**
     * No failure handler is overridden, so errors are handled entirely by XJYProgressCallBack.
     */
    public void updateUser(UserInfo userInfo) {
        XJYHttp.updateUser(this,userInfo, new XJYProgressCallBack<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo result) {
                XLeoToast.showMessage("绑定成功");
                finish();
            }
        });
    }
}
