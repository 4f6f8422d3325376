/*
 * Only sets sys_activity_partjob_edit as the content view; this class does not bind views or
 * handle intent extras.
 */
package com.dalratix.xjy.sys.activity;

import android.os.Bundle;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.arch.QMUIActivity;

public class SysPartJobEditAvtivity extends QMUIActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sys_activity_partjob_edit);
    }
}
