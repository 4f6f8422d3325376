/*
 * Gives each screen a fixed start-up order and shared session helpers. onCreate sets context and
 * rxPermissions, calls initBeforeSetContentView, sets the layout, binds the views, then calls
 * init. Subclasses may therefore use bound views in init but not in initBeforeSetContentView.
 * onDestroy releases the bindings, and checkLogin and loginSuccess read and write the token kept
 * in PreferenceUtil.
 */
package com.dalratix.xjy.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalratix.xjy.App;
import com.dalratix.xjy.activity.LoginActivity;
import com.dalratix.xjy.activity.MainActivity;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.bean.login.LoginResponse;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Base of the app's screens: runs initBeforeSetContentView, sets the layout from getLayoutResId,
 * binds the views and then calls init.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected RxPermissions rxPermissions;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Created in onCreate, before any subclass hook runs, so it is ready by init.
        rxPermissions = new RxPermissions(this);
        initBeforeSetContentView();
        setContentView(getLayoutResId());
        // Must follow setContentView, since binding looks the views up in the content just set.
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that stopped before binding. After unbind the bound
        // fields are null, so late callbacks must check them.
        if (unbinder != null) unbinder.unbind();
    }

    protected abstract int getLayoutResId();

    protected void init() {
    }

    protected void initBeforeSetContentView() {
    }

    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    public Activity getBaseActivity() {
        return this;
    }

    public String getStringById(int resId) {
        return getString(resId);
    }

    /**
     * Not signed in: opens LoginActivity and returns false.
     */
    public boolean checkLogin() {
        // When signed in, returns true with no side effect.
        if (PreferenceUtil.isLogin()) return true;
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    /**
     * Keeps the token, sends it on later requests and returns to the main screen.
     */
    public void loginSuccess(LoginResponse response) {
        PreferenceUtil.put("token", response.getToken());
        // A reply without user info keeps any shared user already set.
        if (response.getUserInfo() != null) SharedUserInfo.setInstance(response.getUserInfo());
        App.refreshHttpHeader();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes the screens stacked above an existing MainActivity; finish() closes
        // this one in any case.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Opens this app's page in the system settings.
     */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
