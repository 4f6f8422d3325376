/*
 * Cycles a single line of text through the notices' titles. setTipList resets to the first notice,
 * and refresh shows the current title. For two or more notices refresh also posts the next
 * Runnable after INTERVAL, which advances current with wrap-around and calls refresh again. Every
 * refresh first removes a pending step, so only one is queued at a time, and detaching from the
 * window removes it too.
 */
package com.dalratix.xjy.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dalratix.xjy.bean.Notice;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * One-line notice ticker: shows the notices' titles in turn, one every few seconds. A tap reports
 * the notice shown at that moment.
 */
public class LooperTextView extends TextView {

    /**
     * Milliseconds each title stays on screen before the next one.
     */
    private static final long INTERVAL = 3000;

    private List<Notice> tipList = new ArrayList<>();
    private int current = 0;
    private ItemClickListener itemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Only posted when the list has two or more items, so the modulo never divides by
            // zero. With 3 notices current goes 0, 1, 2, 0.
            current = (current + 1) % tipList.size();
            refresh();
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single line with an end ellipsis keeps a long title from making the ticker taller.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // current indexes the title on screen, so the tap reports the notice being shown
                // at that moment.
                if (itemClickListener != null && !tipList.isEmpty()) {
                    itemClickListener.onClick(tipList.get(current));
                }
            }
        });
    }

    public void setTipList(List<Notice> tipList) {
        // Null becomes an empty list. A given list is kept as is, not copied, so later changes to
        // it show up on the next turn.
        this.tipList = tipList == null ? new ArrayList<Notice>() : tipList;
        current = 0;
        refresh();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Shows the current notice again and restarts the turn timer; nothing to show, nothing done.
     */
    public void refresh() {
        removeCallbacks(next);
        if (tipList.isEmpty()) {
            return;
        }
        setText(StringUtils.trimToEmpty(tipList.get(current).getTitile()));
        // A single notice stays on screen with no timer.
        if (tipList.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending step stops the loop on a detached view. It starts again only when
        // refresh or setTipList is called.
        removeCallbacks(next);
    }

    public interface ItemClickListener {
        void onClick(Notice notice);
    }
}
