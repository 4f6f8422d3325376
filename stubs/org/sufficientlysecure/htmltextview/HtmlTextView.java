// Stand-in for the HtmlTextView library's view: a TextView showing HTML through Html.fromHtml,
// with <a> taps reported to an OnClickATagListener.
package org.sufficientlysecure.htmltextview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Renders HTML with plain Html.fromHtml and no tag handler, unlike the library, which adds list
 * and table tags; each link tap goes to the listener first and opens normally unless it returns
 * true.
 */
public class HtmlTextView extends TextView {
    private OnClickATagListener onClickATagListener;

    public HtmlTextView(Context context) { super(context); }
    public HtmlTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setOnClickATagListener(OnClickATagListener listener) {
        this.onClickATagListener = listener;
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            final String spanned = text.subSequence(start, end).toString();
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    if (onClickATagListener != null && onClickATagListener.onClick(widget, spanned, getURL())) return;
                    try {
                        super.onClick(widget);
                    } catch (ActivityNotFoundException ignored) {
                        // no app can open the link
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
