/*
 * Connects PhoneRechargeActivity's annotated fields to the views found under a source root and
 * attaches its handlers: a text watcher that forwards each edit of the phone field to
 * phoneETChange, and debounced click listeners that call gameLL, pickContactClick and videoLL. The
 * views that carry listeners are kept in fields so unbind can detach them later. unbind clears the
 * activity's fields and removes every listener it added, and it may run only once, because a
 * second call throws.
 */
package com.dalratix.xjy.module.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PhoneRechargeActivity_ViewBinding implements Unbinder {
    private PhoneRechargeActivity target;

    /**
     * Views kept separately because unbind nulls the activity's fields but still needs these
     * references to remove the listeners.
     */
    private View phoneETView;
    private TextWatcher phoneETTextWatcher;
    private View gameLLView;
    private View choiseIVView;
    private View videoLLView;

    public PhoneRechargeActivity_ViewBinding(PhoneRechargeActivity target) {
        // The window's decor view serves as the root, so every id under the activity's content is
        // searchable.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneRechargeActivity_ViewBinding(final PhoneRechargeActivity target, View source) {
        this.target = target;

        View view;
        // Each quoted description names the field or method that needed the view and is used in
        // the failure message when the id is absent or has another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The phone field is looked up once and used both as the bound field and as the view that
        // carries the text watcher.
        view = Utils.findRequiredView(source, R.id.phone_et, "field 'phoneET' and method 'phoneETChange'");
        target.phoneET = Utils.castView(view, R.id.phone_et, "field 'phoneET'", EditText.class);
        phoneETView = view;
        phoneETTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Only onTextChanged forwards, so phoneETChange runs on every change, including a
                // programmatic setText.
                target.phoneETChange(sequence);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneETTextWatcher);
        target.phoneAttrTV = Utils.findRequiredViewAsType(source, R.id.phone_attr_tv, "field 'phoneAttrTV'", TextView.class);
        target.videoTaskTV = Utils.findRequiredViewAsType(source, R.id.video_task_tv, "field 'videoTaskTV'", TextView.class);
        target.gameTaskTV = Utils.findRequiredViewAsType(source, R.id.game_task_tv, "field 'gameTaskTV'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gridView'", GridView.class);
        // The same view fills the gameLL field and carries a click listener that calls the gameLL
        // method.
        view = Utils.findRequiredView(source, R.id.game_ll, "field 'gameLL' and method 'gameLL'");
        target.gameLL = Utils.castView(view, R.id.game_ll, "field 'gameLL'", LinearLayout.class);
        gameLLView = view;
        // The debouncing listener ignores a click that arrives while a previous one is still being
        // handled, which prevents repeat taps from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gameLL(clicked);
            }
        });
        // These two ids only get click handlers and are never stored in activity fields.
        view = Utils.findRequiredView(source, R.id.choise_iv, "method 'pickContactClick'");
        choiseIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.pickContactClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_ll, "method 'videoLL'");
        videoLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.videoLL(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneRechargeActivity target = this.target;
        // A nulled target means unbind has already run, so a second call fails here instead of
        // touching detached views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.scrollView = null;
        target.phoneET = null;
        target.phoneAttrTV = null;
        target.videoTaskTV = null;
        target.gameTaskTV = null;
        target.gridView = null;
        target.gameLL = null;

        ((TextView) phoneETView).removeTextChangedListener(phoneETTextWatcher);
        phoneETTextWatcher = null;
        phoneETView = null;
        gameLLView.setOnClickListener(null);
        gameLLView = null;
        choiseIVView.setOnClickListener(null);
        choiseIVView = null;
        videoLLView.setOnClickListener(null);
        videoLLView = null;
    }
}
