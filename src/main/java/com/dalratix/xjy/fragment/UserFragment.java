/*
 * Shows the signed-in user's profile card and sends taps on its rows to other screens. Each
 * onResume calls getInfo, which fetches the user through SharedUserInfo and passes it to updateUI.
 * updateUI stores it as the shared user and fills the name, greeting, avatar, balance and integral
 * views. Tapping the avatar picks an image and uploads it, then sends the new path through
 * updateUser, whose reply goes through updateUI again. UserFragment_ViewBinding fills the view
 * fields and wires the click methods, so those fields hold views only between binding and unbind.
 */
package com.dalratix.xjy.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.AbountActivity;
import com.dalratix.xjy.activity.FeedbackActvity;
import com.dalratix.xjy.activity.SettingActivity;
import com.dalratix.xjy.activity.WalletActivity;
import com.dalratix.xjy.activity.base.BaseFragment;
import com.dalratix.xjy.ad.GameActivity;
import com.dalratix.xjy.bean.AppConfig;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.bean.UserInfo;
import com.dalratix.xjy.bean.common.UploadResponse;
import com.dalratix.xjy.config.CommonConstant;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.http.XJYUploadManager;
import com.dalratix.xjy.utils.NumberUtil;
import com.dalratix.xjy.utils.PictureSelectorUtils;
import com.dalratix.xjy.utils.Utils;
import com.x.leo.apphelper.utils.XLeoToast;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserFragment extends BaseFragment {
    private static final String TAG = "UserFragment";

    @BindView(R.id.icon_iv)
    ImageView iconImageView;
    @BindView(R.id.phone_tv)
    TextView phoneTV;
    @BindView(R.id.invitecode_tv)
    TextView invitecodeTV;

    @BindView(R.id.integral_tv)
    TextView integralTV;
    @BindView(R.id.wallet_tv)
    TextView walletTV;
    /**
     * This row opens the game screen. init hides it when Utils.isVer matches the configured
     * channels.
     */
    @BindView(R.id.task_reaward_id)
    LinearLayout taskReawardLL;
    /**
     * Holds the last user passed to updateUI, kept even when that user is null.
     */
    UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user;
    }


    @Override
    protected void init() {
        super.init();
        // Utils.isVer checks the activity against the channel list from the app config: true hides
        // the task reward row and false shows it. This runs in init, so a later config change
        // shows up only on the next init.
        Boolean isVer = Utils.isVer(mActivity, AppConfig.getInstance().appConfigResModel.getVerChannels());
        taskReawardLL.setVisibility(isVer ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here refreshes the card each time the fragment returns to the foreground, not
        // only when it is first shown.
        getInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取信息
     */
    public void getInfo() {
        // Only a success callback is given, so the views change only when it calls back.
        SharedUserInfo.getUserInfo(mActivity, new SharedUserInfo.GetUseCallBack() {
            @Override
            public void success(UserInfo user) {
                updateUI(user);
            }
        });
    }

    /**
     * The posted user may be partial (the avatar flow sets only id and avatar). The user the
     * server returns is what gets shown, and through updateUI it also becomes the shared instance.
     */
    public void updateUser(UserInfo userInfo){
        XJYHttp.updateUser(mActivity, userInfo, new XJYProgressCallBack<UserInfo>(mActivity){
            @Override
            public void onSuccess(UserInfo t) {
                updateUI(t);
            }
        });
    }

    /**
     * Storing comes before the checks, so the shared copy is replaced even when the user is null
     * or the views are gone. The checks guard only the view updates, because a network reply can
     * arrive after unbind has cleared iconImageView.
     */
    public void updateUI(UserInfo userInfo) {
        this.userInfo = userInfo;
        SharedUserInfo.setInstance(userInfo);
        if (userInfo == null || iconImageView == null || mActivity == null) {
            return;
        }
        // A real name is preferred over the username. A real name of only spaces counts as none.
        if(StringUtils.isNotBlank(userInfo.getRealname())) {
            phoneTV.setText(StringUtils.trimToEmpty(userInfo.getRealname()));
        }else{
            phoneTV.setText(StringUtils.trimToEmpty(userInfo.getUsername()));
        }

        invitecodeTV.setText(Utils.timeGreeting());
        // The avatar value is a path appended to CommonConstant.KFileURL. The placeholder shows
        // until the image loads, and DiskCacheStrategy.ALL caches both the fetched and the
        // transformed image on disk.
        Glide.with(mActivity)
                .load(CommonConstant.KFileURL + userInfo.getAvatar())
                .centerCrop()
                .placeholder(R.drawable.common_user_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iconImageView);
        walletTV.setText("钱包:"+ NumberUtil.twoDecimal(userInfo.getBalance()));
        // The balance is formatted by NumberUtil.twoDecimal. A missing integral shows as 0, so a
        // null integral gives "鲸豆:0" and 15 gives "鲸豆:15".
        integralTV.setText("鲸豆:"+(userInfo.getIntegral() != null ? userInfo.getIntegral() +"" : "0"));

    }

    /**
     * 实现两张图片合成
     *
     * @param bitmap1 底图
     * @param bitmap2 叠加的图
     */
    private Bitmap mergeBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        int w1 = bitmap1.getWidth(), h1 = bitmap1.getHeight();

        int w2 = bitmap2.getWidth(), h2 = bitmap2.getHeight();

        Bitmap newBmp = Bitmap.createBitmap(w1, h1, bitmap1.getConfig());
        Canvas cv = new Canvas(newBmp);

        // draw第一个bitmap
        cv.drawRGB(0xff, 0xff, 0xff);
        cv.drawBitmap(bitmap1, new Matrix(), null);

        // draw第二个bitmap 水平居中，距底部375
        int w2left = w1 - w2;
        w2left = w2left > 0 ? w2left / 2 : 0;
        cv.drawBitmap(bitmap2, w2left, h1-h2-375, null);

        return newBmp;
    }

    /**
     * 我的钱包收入支出
     * @param view
     */
    @OnClick(R.id.my_wallet_ll)
    public void myWalletLL(View view) {
        mActivity.startActivity(new Intent(mActivity, WalletActivity.class));
    }

    /**
     * 头像的点击
     *
     * @param view
     */
    @OnClick(R.id.icon_iv)
    public void iconImageClick(View view) {
        // Only the first returned file is uploaded, and a null or empty result does nothing.
        PictureSelectorUtils.choice(mActivity, 1, new PictureSelectorUtils.PictureSelectorListener() {
            @Override
            public void callBack(List<File> resultFiles) {
                if (resultFiles != null && resultFiles.size() > 0){
                    File avatar = resultFiles.get(0);
                    XJYUploadManager.uploadImage(mActivity, avatar, new XJYProgressCallBack<UploadResponse>(mActivity) {
                        @Override
                        public void onSuccess(UploadResponse uploadResponse) {
                            // The posted user carries only the id and the new avatar path. The id
                            // is read from SharedUserInfo, so a user must already be stored there,
                            // which updateUI does after getInfo.
                            UserInfo post = new UserInfo();
                            post.setId(SharedUserInfo.getInstance().getId());
                            post.setAvatar(uploadResponse.getPath());
                            updateUser(post);
                        }
                    });
                }
            }
        });
    }
    /**
     * 意见反馈
     */
    @OnClick(R.id.feedback_id)
    public void feedbackClick(View view) {
        mActivity.startActivity(new Intent(mActivity, FeedbackActvity.class));
    }
    /**
     * 关于我们
     */
    @OnClick(R.id.about_id)
    public void abountClick(View view) {
        mActivity.startActivity(new Intent(mActivity, AbountActivity.class));
    }

    /**
     * 设置
     */
    @OnClick(R.id.setting_iv)
    public void settingClick(View view) {
        mActivity.startActivity(new Intent(mActivity, SettingActivity.class));
    }
    /**
     * 任务奖励: the game centre, where the rewards are earned.
     */
    @OnClick(R.id.task_reaward_id)
    public void taskReawardClick(View view) {
        mActivity.startActivity(new Intent(mActivity, GameActivity.class));
    }

    /**
     * Copies a fixed contact number to the system clipboard, then confirms it with a toast.
     */
    @OnClick(R.id.technical_ll)
    public void technicalClick(View view) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将QQ号放到系统剪贴板里。
        cm.setText("123456789");

        XLeoToast.showMessage("QQ已复制到剪贴板");
    }
}
