// Stand-in for the ezy LoadingLayout library: a FrameLayout whose children (from XML) are the
// content, with an empty state shown as a simple TextView it makes itself.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private TextView emptyView;

    public LoadingLayout(Context context) { super(context); }
    public LoadingLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void showContent() { show(null); }
    public void showEmpty() { show(emptyView = state(emptyView, "暂无数据")); }

    private TextView state(TextView view, String text) {
        if (view == null) {
            view = new TextView(getContext());
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    /** Shows only the given state view, or, for null, every child but the empty state. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((state == null ? child != emptyView : child == state) ? VISIBLE : GONE);
        }
    }
}
