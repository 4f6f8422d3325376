/*
 * Sets the user's display name. The text from the name input must be non-empty; it goes into a new
 * UserInfo as realname, alongside the cached user's id, and is sent with XJYHttp.updateUser.
 * Success shows a toast and closes the screen.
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
import com.zhouyou.http.exception.ApiException;

import org.apache.commons.lang3.StringUtils;

public class SettingNameActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.name_tv)
    MyEditTextView nameTV;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_name;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("设置用户名");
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
        // Only null or "" is refused; whitespace passes and is sent as returned.
        String name = nameTV.getText();
        if (StringUtils.isEmpty(name)) {
            XLeoToast.showMessage("用户名不能为空");
            return;
        }
        // The name is stored in the realname field of a UserInfo that carries nothing but the id,
        // so only those two values reach the request.
        UserInfo userInfo = new UserInfo();
        userInfo.setId(SharedUserInfo.getInstance().getId());
        userInfo.setRealname(name);

        updateUser(userInfo);
    }

    public void updateUser(UserInfo userInfo) {
        XJYHttp.updateUser(this,userInfo, new XJYProgressCallBack<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo result) {
                XLeoToast.showMessage("设置成功");
                finish();
            }
            // onError only hands the exception to the base callback, so failures behave as they do
            // with the default XJYProgressCallBack.
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }
}
