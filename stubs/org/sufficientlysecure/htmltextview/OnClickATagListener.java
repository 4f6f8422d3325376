// Stand-in for the HtmlTextView library's link listener: told of each tap on an <a> link.
package org.sufficientlysecure.htmltextview;

import android.view.View;

public interface OnClickATagListener {
    /** Returns true when the tap is handled; false lets the link open as usual. */
    boolean onClick(View widget, String spannedText, String href);
}
