/*
 * Shows whether storage-read and camera permissions are granted and lets the user withdraw consent
 * to the privacy policy. init asks RxPermissions for each permission and sets the matching status
 * label from the result. Tapping either permission row only opens the app settings through
 * startAppSettings. Withdrawing consent, after confirmation, removes the stored token and isFirst
 * keys, refreshes the HTTP header, and restarts at SplashActivity in a cleared task with an exit
 * extra.
 */
package com.dalratix.xjy.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.xjy.App;
import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class PrivacyActivity extends BaseActivity {
	@BindView(R.id.topbar) QMUITopBarLayout mTopBar;
	@BindView(R.id.album_tv) TextView albumTV;
	@BindView(R.id.camera_tv) TextView cameraTV;
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_privacy;
	}

	@Override
	protected void init() {
		mTopBar.setTitle("隐私设置");
		mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// request prompts for a permission that is not yet granted, so opening this screen can
		// itself show the system dialog.
		rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
			if (granted) { // Always true pre-M
				albumTV.setText("已开启");
			} else {
				albumTV.setText("去开启");
			}
		});
		rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
			if (granted) { // Always true pre-M
				cameraTV.setText("已开启");
			} else {
				cameraTV.setText("去开启");
			}
		});
	}
	@OnClick(R.id.camera_ll) public void cameraClick(View view){
		startAppSettings();
	}
	@OnClick(R.id.album_ll) public void albumClick(View view){
		startAppSettings();
	}

	/**
	 * Only the confirming action clears stored data, and the other action just dismisses the
	 * dialog.
	 */
	@OnClick(R.id.privacy_ll) public void privacyClick(View view){
		new QMUIDialog.MessageDialogBuilder(this)
				.setTitle("提示")
				.setMessage("是否撤销您对"+getStringById(R.string.app_name)+"隐私政策的同意？如果撤销了将会自动退出APP,下次使用时需从新同意。")
				.setSkinManager(QMUISkinManager.defaultInstance(getApplicationContext()))
				.addAction("否", new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
					}
				})
				.addAction(0, "是", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						PreferenceUtil.remove("token");
						PreferenceUtil.remove("isFirst");
						// Called after both removals so the header refresh sees preferences
						// without the token.
						App.refreshHttpHeader();
						Intent intent = new Intent(PrivacyActivity.this, SplashActivity.class);
						intent.putExtra("exit",true);
						// NEW_TASK together with CLEAR_TASK removes every activity in the task, so
						// SplashActivity starts alone and the back stack is gone.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
						PrivacyActivity.this.finish();
					}
				})
				.create(R.style.QMUI_Dialog).show();
	}

}
