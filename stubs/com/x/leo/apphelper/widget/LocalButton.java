// Stand-in for the apphelper library's LocalButton: a plain Button.
package com.x.leo.apphelper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LocalButton extends Button {
    public LocalButton(Context context) { super(context); }
    public LocalButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public LocalButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
