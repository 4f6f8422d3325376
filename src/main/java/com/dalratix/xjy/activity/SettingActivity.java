/*
 * Keeps the settings screen in step with the signed-in user. Each resume asks SharedUserInfo for
 * the user and passes it to updateUI, which stores it as the shared instance and fills the labels
 * and avatar. The avatar flow uploads a picture, saves its path on the user and calls updateUI
 * with the server's reply. The other rows only start their screens, and logout clears the local
 * session after the server confirms.
 */
package com.dalratix.xjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalratix.xjy.App;
import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.bean.UserInfo;
import com.dalratix.xjy.bean.common.UploadResponse;
import com.dalratix.xjy.config.CommonConstant;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.http.XJYUploadManager;
import com.dalratix.xjy.utils.PictureSelectorUtils;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Settings: shows the avatar, name, email and Alipay account, opens their editors, the password,
 * privacy and account-cancellation screens, and signs out.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.avatar_iv)
    ImageView avatarImageView;
    @BindView(R.id.name_tv)
    TextView nameTextView;
    @BindView(R.id.email_tv)
    TextView emailTextView;
    @BindView(R.id.alipay_account_tv)
    TextView alipayAccountTextView;
    @BindView(R.id.name_ll)
    LinearLayout nameLL;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        mTopBar.setTitle("设置");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on each resume, so edits made in the screens opened here show on return.
        SharedUserInfo.getUserInfo(this, new SharedUserInfo.GetUseCallBack() {
            @Override
            public void success(UserInfo user) {
                updateUI(user);
            }
        });
    }

    public void updateUI(UserInfo userInfo) {
        // Skips a null user, and also a reply that arrives after unbind has nulled the views, so
        // no label is touched once the screen is destroyed.
        if (userInfo == null || avatarImageView == null) {
            return;
        }
        // Stored first, so avatarClick can later read the user's id from SharedUserInfo.
        SharedUserInfo.setInstance(userInfo);
        // The real name wins when non-empty; otherwise the trimmed username shows. For example,
        // realname "" with username " user1 " shows "user1".
        nameTextView.setText(StringUtils.isNotEmpty(userInfo.getRealname()) ? userInfo.getRealname() : StringUtils.trimToEmpty(userInfo.getUsername()));
        emailTextView.setText(StringUtils.trimToEmpty(userInfo.getEmail()));
        alipayAccountTextView.setText(StringUtils.trimToEmpty(userInfo.getAlipayAccount()));
        // The avatar path is appended to CommonConstant.KFileURL. DiskCacheStrategy.ALL keeps both
        // the downloaded and the cropped image on disk, and the placeholder shows until loading
        // ends.
        Glide.with(this)
                .load(CommonConstant.KFileURL + userInfo.getAvatar())
                .centerCrop()
                .placeholder(R.drawable.common_user_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avatarImageView);
    }

    @OnClick(R.id.name_ll)
    public void nameLL(View view) {
        startActivity(new Intent(this, SettingNameActivity.class));
    }

    /**
     * Same as the avatar on the Me tab: one picture, uploaded, then saved on the user.
     */
    @OnClick(R.id.avatar_ll)
    public void avatarClick(View view) {
        // Asks for one picture; a null or empty result does nothing.
        PictureSelectorUtils.choice(this, 1, new PictureSelectorUtils.PictureSelectorListener() {
            @Override
            public void callBack(List<File> resultFiles) {
                if (resultFiles != null && resultFiles.size() > 0) {
                    XJYUploadManager.uploadImage(context, resultFiles.get(0), new XJYProgressCallBack<UploadResponse>(context) {
                        @Override
                        public void onSuccess(UploadResponse uploadResponse) {
                            // A fresh UserInfo with only the id and avatar set, so the update
                            // carries just the new avatar path.
                            UserInfo post = new UserInfo();
                            // Needs SharedUserInfo to hold the user, which updateUI sets after the
                            // resume fetch.
                            post.setId(SharedUserInfo.getInstance().getId());
                            post.setAvatar(uploadResponse.getPath());
                            XJYHttp.updateUser(context, post, new XJYProgressCallBack<UserInfo>(context) {
                                @Override
                                public void onSuccess(UserInfo t) {
                                    // The server's returned user refreshes both the screen and the
                                    // shared instance.
                                    updateUI(t);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.update_password_ll)
    public void updatePasswordLL(View view) {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        intent.putExtra("isForgot", false);
        startActivity(intent);
    }

    @OnClick(R.id.cancel_user_ll)
    public void cancelUserLL(View view) {
        startActivity(new Intent(this, CancelUserActivity.class));
    }

    @OnClick(R.id.privacy_ll)
    public void privacyLL(View view) {
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    @OnClick(R.id.email_ll)
    public void emailLL(View view) {
        startActivity(new Intent(this, SettingEmailActivity.class));
    }

    @OnClick(R.id.alipay_account_ll)
    public void alipayAccountLL(View view) {
        startActivity(new Intent(this, SettingAlipayActivity.class));
    }

    /**
     * Signs out on the server, forgets the token and the user, and restarts the main screen signed
     * out.
     */
    @OnClick(R.id.id_button_logout)
    public void logout(View view) {
        XJYHttp.logout(context, new XJYProgressCallBack<String>(this) {
            @Override
            public void onSuccess(String result) {
                // Local sign-out happens only here, so a failed server call leaves the token and
                // the user in place.
                PreferenceUtil.put("token", null);
                App.refreshHttpHeader();
                SharedUserInfo.setInstance(null);
                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every screen of the signed-in session
                // from the task, so back cannot return to them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
