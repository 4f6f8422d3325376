/*
 * Wraps an EditText in a labelled row that switches between a default, an error and a success look
 * as the text is checked. The constructor inflates the layout, reads the attributes and, for
 * required fields only, compiles the two optional regex patterns that checkStatus and checkLegal
 * use. A text watcher and a focus listener both call checkStatus, which chooses one of three
 * private status setters. Tapping the row shows the label and plain underline, focuses the field
 * and opens the soft keyboard.
 */
package com.dalratix.xjy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ReplacementTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalratix.xjy.R;

import java.util.regex.Pattern;

public class MyEditTextView extends LinearLayout {

    private LinearLayout item;
    private EditText content;
    private TextView top, error;
    private View defaultLine, errorLine;
    /**
     * Snapshot taken in beforeTextChanged so afterTextChanged can skip an edit that leaves the
     * text the same, such as setting "abc" over "abc".
     */
    private String beforeText;
    /**
     * True marks an optional field: checkStatus never shows it in error, and checkLegal always
     * passes it.
     */
    private boolean nullable;
    /**
     * Both stay null for an optional field, and each stays null when its attribute is missing or
     * is not a valid regex, since Pattern.compile(null) throws and is caught.
     */
    private Pattern pattern, inputPattern;
    private ItemOnClickListener mItemOnClickListener;
    private ImageView iv;
    /**
     * Lets the field's first focus change, gained or lost, pass without validation; each later
     * change validates.
     */
    private boolean firstLoad = true;

    public MyEditTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_my_edit_text_view, this);
        item = findViewById(R.id.ll_item);
        top = findViewById(R.id.tv_top);
        error = findViewById(R.id.tv_error);
        content = findViewById(R.id.et_content);
        defaultLine = findViewById(R.id.default_line);
        errorLine = findViewById(R.id.error_line);
        iv = findViewById(R.id.iv_icon);
        TypedArray a = context.obtainStyledAttributes(attrs, com.dalratix.R.styleable.MyEditTextView);
        nullable = a.getBoolean(com.dalratix.R.styleable.MyEditTextView_met_nullable, false);
        top.setText(a.getText(com.dalratix.R.styleable.MyEditTextView_met_topText));
        content.setHint(a.getText(com.dalratix.R.styleable.MyEditTextView_met_hint));
        // The error text is only set for required fields, because only they can reach the error
        // status.
        if (!nullable) {
            error.setText(a.getText(com.dalratix.R.styleable.MyEditTextView_met_errorText));
            // Each pattern is compiled on its own, so a missing or invalid one leaves only itself
            // null.
            try {
                pattern = Pattern.compile(a.getString(com.dalratix.R.styleable.MyEditTextView_met_pattern));
            } catch (Exception e) {
            }
            try {
                inputPattern = Pattern.compile(a.getString(com.dalratix.R.styleable.MyEditTextView_met_inputPattern));
            } catch (Exception e) {
            }
        }
        boolean isEnabled = a.getBoolean(com.dalratix.R.styleable.MyEditTextView_met_isEnabled, false);
        if(isEnabled){
            content.setEnabled(false);
        }
        boolean isNumber = a.getBoolean(com.dalratix.R.styleable.MyEditTextView_met_isNumber, false);
        if(isNumber){
            content.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        iv.setVisibility(!isEnabled ? View.INVISIBLE : View.VISIBLE);
        // The TypedArray is recycled after its last read; nothing reads from it below this line.
        a.recycle();

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("beforeTextChanged","1111");
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("onTextChanged","2222");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("afterTextChanged","2222");
                // An unchanged edit returns before checkStatus, so the error look is not
                // recomputed for nothing.
                if (s.toString().equals(beforeText)){
                    return;
                }
                checkStatus();
            }
        });
        content.setOnFocusChangeListener((v, hasFocus) -> {
            Log.d("test", "focus");
            if(firstLoad){
                firstLoad = false;
                return;
            }
            checkStatus();
        });
        item.setOnClickListener(v -> {
            top.setVisibility(VISIBLE);
            content.setFocusable(true);
            content.setFocusableInTouchMode(true);
            content.requestFocus();
            content.setSelection(content.getText().toString().length());
            defaultLine.setVisibility(VISIBLE);
            errorLine.setVisibility(GONE);
            error.setVisibility(GONE);
            if (mItemOnClickListener != null) {
                mItemOnClickListener.onClick();
            }
            // On an empty field setText("") still fires the watcher, but afterTextChanged sees the
            // same empty text and returns without checking.
            if(TextUtils.isEmpty(content.getText())){
                content.setText("");
            }
            content.setFocusable(true);
            content.setFocusableInTouchMode(true);
            content.requestFocus();
            InputMethodManager imm = (InputMethodManager) content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // showSoftInput needs the field to hold focus, which is why the focus requests come
            // right before it.
            imm.showSoftInput(content, 0);
        });
    }

    /**
     * Optional field: empty gives the default look, anything else success. Required field: empty
     * is an error; otherwise the whole text must match inputPattern if set, else pattern, and with
     * neither it passes. Example: inputPattern \d+ with text "12a" does not match, so the error
     * look shows.
     */
    private void checkStatus(){
        if (nullable) {//非必填
            if (TextUtils.isEmpty(content.getText().toString())){
                setDefaultStatus();
            }else {
                setSuccessStatus();
            }
            return;
        }
        if (TextUtils.isEmpty(content.getText().toString())) {//必填
            setErrorStatus();
            return;
        }else {
            // Only one pattern is applied here, and inputPattern takes precedence over pattern.
            Pattern finalPattern = inputPattern == null ? pattern : inputPattern;
            if (finalPattern == null) {//无验证 所有内容都合法
                setSuccessStatus();
                return;
            }
            if (finalPattern.matcher(content.getText().toString()).matches()) {
                setSuccessStatus();
            } else {
                setErrorStatus();
                return;
            }
        }
    }

    private void setDefaultStatus() {//设置为失焦状态
        top.setVisibility(GONE);
        content.setSelected(false);
        defaultLine.setVisibility(VISIBLE);
        errorLine.setVisibility(GONE);
        error.setVisibility(GONE);
    }

    /**
     * This is the only status that puts the EditText in the selected state and swaps the plain
     * underline for the error line and text.
     */
    private void setErrorStatus() {//设置为错误状态
        top.setVisibility(GONE);
        content.setSelected(true);
        defaultLine.setVisibility(GONE);
        errorLine.setVisibility(VISIBLE);
        error.setVisibility(VISIBLE);
    }

    private void setSuccessStatus(){//设置为验证成功状态
        top.setVisibility(VISIBLE);
        content.setSelected(false);
        defaultLine.setVisibility(VISIBLE);
        errorLine.setVisibility(GONE);
        error.setVisibility(GONE);
    }

    /**
     * Null is ignored; other text goes through the watcher, so it is checked like typed input
     * unless it equals the current text.
     */
    public void setText(String text){
        if (text == null){
            return;
        }
        Log.i("setText",text);
        content.setText(text);
    }

    public String getText(){
        return content.getText().toString();
    }

    public EditText getEditText() {
        return content;
    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        mItemOnClickListener = listener;
    }

    /**
     * Nullable fields are always legal. An empty required field is not, as checkStatus shows.
     */
    public boolean checkLegal() {//校验内容是否合法
        if (nullable) {
            return true;
        }
        if (TextUtils.isEmpty(content.getText())) {
            return false;
        }
        // Unlike checkStatus, every pattern that is set must match here, so both apply when both
        // exist.
        if (inputPattern != null) {
            if (!inputPattern.matcher(content.getText().toString()).matches()) {
                return false;
            }
        }
        if (pattern != null) {
            if (!pattern.matcher(content.getText().toString()).matches()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the displayed characters change; getText still returns the raw text.
     */
    public void setMyTransformationMethod(ReplacementTransformationMethod replacementTransformationMethod) {
        content.setTransformationMethod(replacementTransformationMethod);
    }

    /**
     * Called from the row's click handler after the look has been reset and focus requested, and
     * before the keyboard is shown.
     */
    public interface ItemOnClickListener {
        void onClick();
    }
}
