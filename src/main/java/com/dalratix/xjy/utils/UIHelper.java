/*
 * Static helpers for common view chores: screen size, click and RecyclerView binding, blank-field
 * checks, toasts, visibility and selection toggles, text highlighting, margin and size changes,
 * and soft-keyboard control. The methods keep no state and act directly on the views passed in, so
 * like any view change they belong on the UI thread. openKeyboard relies on isKeyboardOpened to
 * avoid re-showing a keyboard that is already up.
 */
package com.dalratix.xjy.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.widget.MyEditTextView;
import com.dalratix.xjy.widget.SelectView;

public class UIHelper {

    /**
     * 获取屏幕宽度(px)
     *
     */
    public static int getScreenWidth(Context context) {
        // The size comes from the default display's metrics, in pixels, and is read fresh on every
        // call.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度(px)
     *
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    //点击View设置监听
    public static <T extends View.OnClickListener> void bindClickListener(T listener, View... views) {
        // Nothing is bound when no views are passed or the listener is null; a null entry among
        // the views throws.
        if (views.length == 0 || listener == null) return;
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    // adapter 绑定
    public static void bindAdapter(RecyclerView rs, RecyclerView.Adapter adapter) {
        // Each call installs a new vertical LinearLayoutManager, replacing any manager already set
        // on the RecyclerView.
        rs.setLayoutManager(new LinearLayoutManager(rs.getContext()));
        rs.setAdapter(adapter);
        rs.setItemAnimator(new DefaultItemAnimator());
    }

    public static void bindAdapter(RecyclerView rs, RecyclerView.Adapter adapter, int spanCount) {
        // Lays items out in a grid of spanCount columns, so 3 places items three to a row.
        rs.setLayoutManager(new GridLayoutManager(rs.getContext(), spanCount));
        rs.setAdapter(adapter);
        rs.setItemAnimator(new DefaultItemAnimator());
    }


    //判断多个View是否有空值
    public static boolean hasEmptyValue(View... views) {
        // Returns true at the first blank view; an empty argument list returns false.
        for (View view : views) {
            // A missing view counts as blank.
            if (view == null) {
                return true;
            }
            if (view instanceof TextView) {
                // Only spaces are stripped before the check, so "  " counts as blank while "a b"
                // does not; views of any other type are never counted as blank.
                if (TextUtils.isEmpty(((TextView) view).getText().toString().replace(" ", ""))) {
                    return true;
                }
            } else if (view instanceof EditText) {
                if (TextUtils.isEmpty(((EditText) view).getText().toString().replace(" ", ""))) {
                    return true;
                }
            }else if (view instanceof SelectView) {
                if (TextUtils.isEmpty(((SelectView) view).getText().toString().replace(" ", ""))) {
                    return true;
                }
            }else if (view instanceof MyEditTextView) {
                if (TextUtils.isEmpty(((MyEditTextView) view).getText().toString().replace(" ", ""))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * text is a string resource id, resolved through the context.
     */
    public static void showToast(Context context, int text) {
        showToast(context, context.getString(text), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showViews(View target, View... views) {
        target.setVisibility(View.VISIBLE);
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows target and hides every other view with GONE, so only target stays visible and the
     * hidden views take no layout space.
     */
    public static void showFirst(View target, View... views) {
        target.setVisibility(View.VISIBLE);
        for (View view : views) {
            view.setVisibility(View.GONE);
        }

    }

    public static void hideViews(View view, View... views) {
        view.setVisibility(View.GONE);
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    public static void unSelectedViews(View view, View... views) {
        view.setSelected(false);
        for (View v : views) {
            v.setSelected(false);
        }
    }

    public static void selectedViews(View view, View... views) {
        view.setSelected(true);
        for (View v : views) {
            v.setSelected(true);
        }
    }

    /**
     * @param textView
     * @param text     全部文字
     * @param color    高亮的颜色资源id
     * @param flags    要高亮的文字，可传多条
     */
    public static void setTextHighLight(TextView textView, String text, int color, String... flags) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        for (String flag : flags) {
            // Empty flags and flags missing from the text are skipped, and only the first
            // occurrence of each flag is coloured: flag "100" in "pay 100 now" colours positions 4
            // to 7.
            if (!TextUtils.isEmpty(flag) && text.contains(flag)) {
                int start = text.indexOf(flag);
                // color is a resource id resolved through the TextView's resources; the
                // inclusive-exclusive span grows with text typed at its start but not at its end.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(color)), start, start + flag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableStringBuilder);
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Only RelativeLayout and LinearLayout params are changed; views under any other parent
        // keep their margins.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutParams;
            // A negative argument leaves that margin as it is, so setMargins(v, -1, 20, -1, -1)
            // changes only the top margin.
            if (l >= 0) lp.leftMargin = l;
            if (t >= 0) lp.topMargin = t;
            if (r >= 0) lp.rightMargin = r;
            if (b >= 0) lp.bottomMargin = b;
            // Setting the params back makes the view request a new layout, so the new margins take
            // effect.
            v.setLayoutParams(lp);
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
            if (l >= 0) lp.leftMargin = l;
            if (t >= 0) lp.topMargin = t;
            if (r >= 0) lp.rightMargin = r;
            if (b >= 0) lp.bottomMargin = b;
            v.setLayoutParams(lp);
        }

    }

    /**
     * Unlike the other helpers, this is an instance method. Non-positive sizes are ignored, so
     * MATCH_PARENT and WRAP_CONTENT, both negative, cannot be applied through it.
     */
    public void resizeView(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }


    public static void openKeyboard(EditText mEditText) {
        // Showing is skipped when the probe in isKeyboardOpened finds the keyboard already up;
        // otherwise both the show request and the forced toggle are issued.
        if (!isKeyboardOpened(mEditText)) {
            InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 关闭键盘事件
     */
    public static void closeKeyboard(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's own window token, so the field must be attached to a window.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);

    }

    /**
     * 关闭键盘事件，全部收起事件
     */
    public static void closeKeyboard(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token closes the keyboard whichever field holds focus.
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static boolean isKeyboardOpened(View et) {
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Probes by trying to hide: a true result is taken to mean the keyboard was showing, and
        // it is then shown again so the check leaves the screen as it found it.
        boolean isOpen = imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        if (isOpen) {
            imm.showSoftInput(et, 0);
            return true;
        } else {
            return false;
        }
    }

}
