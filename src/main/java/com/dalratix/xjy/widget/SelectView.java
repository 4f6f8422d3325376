/*
 * A form field that inflates its own layout into this LinearLayout and switches between two looks:
 * a filled state showing the top label, the chosen text and the normal underline, and an error
 * state showing the hint, the error text and the error underline. setText moves to the filled
 * state on non-empty text, and checkLegal moves to the error state when no text is showing. For
 * empty text, setText calls checkLegal itself unless the field was declared nullable in XML.
 */
package com.dalratix.xjy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalratix.xjy.R;

public class SelectView extends LinearLayout {

    private TextView top;
    private TextView hint;
    private TextView content;
    private TextView error;
    private LinearLayout item;
    private View defaultLine;
    private View errorLine;
    private boolean nullable;
    private SelectView.ItemOnClickListener mItemOnClickListener;

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_select_view, this);
        top = findViewById(R.id.tv_top);
        hint = findViewById(R.id.tv_hint);
        content = findViewById(R.id.tv_content);
        error = findViewById(R.id.tv_error);
        item = findViewById(R.id.ll_item);
        defaultLine = findViewById(R.id.default_line);
        errorLine = findViewById(R.id.error_line);
        // Attributes are read after the child views are found, since their values are written
        // straight into those views; recycle releases the TypedArray, so it must not be read after
        // that call.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.dalratix.R.styleable.SelectView);
        nullable = ta.getBoolean(com.dalratix.R.styleable.SelectView_sv_nullable, false);
        top.setText(ta.getText(com.dalratix.R.styleable.SelectView_sv_topText));
        hint.setText(ta.getText(com.dalratix.R.styleable.SelectView_sv_hint));
        // The error text is only loaded for required fields; a nullable field gets no error text
        // from XML.
        if (!nullable) {
            error.setText(ta.getText(com.dalratix.R.styleable.SelectView_sv_errorText));
        }
        ta.recycle();
    }

    public void setText(String text) {
        // String.valueOf logs a null argument as "null" instead of failing.
        Log.i("setText", String.valueOf(text));
        if (!TextUtils.isEmpty(text)) {
            content.setText(text);
            top.setVisibility(VISIBLE);
            hint.setVisibility(GONE);
            content.setVisibility(VISIBLE);
            error.setVisibility(GONE);
            hint.setSelected(false);
            defaultLine.setVisibility(View.VISIBLE);
            errorLine.setVisibility(View.GONE);
        }  else {
            if (!nullable) {
                checkLegal();
            }
        }
    }

    /**
     * Shows the string resource as setText(String) shows text.
     */
    public void setText(int sid) {
        // getString fails for an id that is not a string resource, before setText(String) is
        // reached.
        setText(getContext().getString(sid));
    }

    /**
     * Returns false and shows the error state when the content is hidden or empty. A true result
     * leaves the views as they are, so only a later non-empty setText clears an error that is
     * already shown.
     */
    public boolean checkLegal() {
        if (content.getVisibility() == View.GONE || TextUtils.isEmpty(content.getText())) {
            top.setVisibility(View.GONE);
            hint.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            hint.setSelected(true);
            defaultLine.setVisibility(View.GONE);
            errorLine.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    public String getText() {
        return content.getText().toString();
    }

    public TextView getTextView() {
        return content;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        mItemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {
        public void onClick();
    }
}
