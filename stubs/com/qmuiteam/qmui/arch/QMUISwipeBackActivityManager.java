// Stand-in for QMUI's arch library QMUISwipeBackActivityManager. Swipe-back is not rebuilt
// (QMUIActivity here is a plain AppCompatActivity), so init has nothing to set up.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
        // nothing to track without swipe-back
    }
}
