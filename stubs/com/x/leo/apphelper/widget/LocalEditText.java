// Stand-in for the apphelper library's LocalEditText: a plain EditText.
package com.x.leo.apphelper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LocalEditText extends EditText {
    public LocalEditText(Context context) { super(context); }
    public LocalEditText(Context context, AttributeSet attrs) { super(context, attrs); }
    public LocalEditText(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
