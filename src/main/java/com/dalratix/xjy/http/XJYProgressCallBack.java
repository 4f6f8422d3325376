/*
 * Shows a progress dialog while an EasyHttp request runs and reports failures to the user. The
 * dialog is created once at construction, shown in onStart, and dismissed in onCompleted or
 * onError. On failure, the message is taken from the server's JSON error body when one is present
 * and shown as a toast; a token-failure message also opens the login screen. Cancelling a
 * cancelable dialog disposes the subscription stored by subscription().
 */
package com.dalratix.xjy.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalratix.xjy.activity.LoginActivity;
import com.dalratix.xjy.widget.MyProgressBar;
import com.x.leo.apphelper.utils.XLeoToast;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;
import com.zhouyou.http.subsciber.ProgressCancelListener;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class XJYProgressCallBack<T> extends CallBack<T> implements ProgressCancelListener {

    private Dialog mDialog; // 默认显示的进度条
    private boolean isShowProgress = true;// 是否显示进度条
    private IProgressDialog progressDialog;
    private Disposable disposed;

    /**
     * getDialog reads context when it is called, not when this field is set up, so context must be
     * assigned before init runs.
     */
    private IProgressDialog mProgressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            return new MyProgressBar(context);
        }
    };

    private Context context;

    /**
     * With no context and no dialog, the progress calls do nothing and a token failure cannot open
     * the login screen.
     */
    public XJYProgressCallBack() {
    }

    /**
     * context is assigned before init because init calls getDialog, which builds MyProgressBar
     * from it; the user cannot cancel this dialog.
     */
    public XJYProgressCallBack(Context context) {

        this.context = context;
        this.progressDialog = mProgressDialog;
        init(false);
    }

    /**
     * 初始化参数
     *
     * @param isShow         是否显示进度条
     * @param isCancelable   进度条是否可以取消
     */
    public XJYProgressCallBack(IProgressDialog progressDialog,boolean isShow,  boolean isCancelable) {
        this.progressDialog = progressDialog;
        this.isShowProgress = isShow;
        init(isCancelable);
    }

    /**
     * getDialog is called only here, and every later show and dismiss uses that same Dialog; a
     * null factory or a null dialog turns all progress calls into no-ops.
     */
    private void init(boolean isCancelable) {
        if (progressDialog == null) return;
        mDialog = progressDialog.getDialog();
        if (mDialog == null) return;
        mDialog.setCancelable(isCancelable);
        if (isCancelable) {
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelProgress();
                }
            });
        }
    }

    /**
     * 显示对话框
     */
    private void showProgress() {
        if (!isShowProgress) return;
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 隐藏对话框
     */
    private void dismissProgress() {
        if (!isShowProgress) return;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        showProgress();
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(ApiException e) {
        dismissProgress();
        String message = e.getMessage();
        if(e.getCause() instanceof HttpException) {
            // The error body can be read only once, so its text is kept and parsed here. A body
            // such as {"message":"x"} replaces the exception text with x; an unreadable or
            // non-JSON body keeps e.getMessage().
            ResponseBody errorBody = ((HttpException)e.getCause()).response().errorBody();
            if(errorBody != null) {
                String errorBodyStr = null;
                try {
                    errorBodyStr = errorBody.string();
                    JSONObject jsonObject = new JSONObject(errorBodyStr);
                    String serverMessage = (String)jsonObject.get("message");
                    if(StringUtils.isNotEmpty(serverMessage)) {
                        message = serverMessage;
                    }
                } catch (IOException | JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
        if(message != null && message.contains("Token失效")) {
            // context is cast to Activity, so only an Activity context can open LoginActivity this
            // way.
            if(context != null) {
                ((Activity)context).startActivity(new Intent(context, LoginActivity.class));
            }
        }
        if(StringUtils.isNotEmpty(message))
                XLeoToast.showMessage(message);
    }

    @Override
    public void onCancelProgress() {
        // If subscription was never called there is nothing to dispose, and cancelling only closes
        // the dialog.
        if (disposed != null && !disposed.isDisposed()) {
            disposed.dispose();
        }
    }

    public void subscription(Disposable disposable) {
        this.disposed = disposable;
    }
}
