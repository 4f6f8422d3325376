// Stand-in for QMUI's arch library QMUIActivity: a plain AppCompatActivity (no swipe-back).
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
