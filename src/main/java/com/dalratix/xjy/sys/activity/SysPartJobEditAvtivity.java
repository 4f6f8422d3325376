package com.dalratix.xjy.sys.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.arch.QMUIActivity;

/**
 * Only sets its layout. The jobId extra sent by SysPartJobAvtivity is not read here.
 */
public class SysPartJobEditAvtivity extends QMUIActivity {
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setContentView(R.layout.sys_activity_partjob_edit);
    }
}
