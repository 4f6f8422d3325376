/*
 * Translucent loading dialog that the back key dismisses through onKeyDown, while
 * setCancelable(false) keeps the framework from cancelling it on back by itself.
 */
package com.dalratix.xjy.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dalratix.xjy.R;

//加载对话框
public class MyProgressBar extends Dialog {
    public MyProgressBar(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && isShowing()){
            this.dismiss();
        }
        // Returning true for every key keeps all keys out of the dialog's default handling.
        return true;
    }

    private void initView(){
        setContentView(R.layout.progress_dialog_layout);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        // The alpha applies to the whole dialog window, making it 80 percent opaque.
        mLayoutParams.alpha = 0.8f;
        getWindow().setAttributes(mLayoutParams);
        setCancelable(false);
    }
}
