/*
 * Connects UserFragment to its inflated layout. The constructor looks up each view by id in
 * source, stores the typed views in the fragment's fields, and attaches click listeners that
 * forward to the fragment's handler methods. unbind reverses this by clearing the fields and
 * removing the listeners, and it may run only once. Each id here mirrors one of the fragment's
 * @BindView or @OnClick annotations, so both sides have to change together.
 */
package com.dalratix.xjy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.xjy.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private UserFragment target;

    /**
     * These views received click listeners and are kept only so unbind can detach them.
     */
    private View iconView;
    private View taskReawardView;
    private View myWalletView;
    private View feedbackView;
    private View aboutView;
    private View settingView;
    private View technicalView;

    /**
     * Every lookup is required: a missing id fails with the quoted description, so a layout
     * lacking any of these ids cannot be bound.
     */
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        View view;
        // icon_iv is both a field and a click target, so it is found once and reused for the cast
        // and for the listener.
        view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconImageView' and method 'iconImageClick'");
        target.iconImageView = Utils.castView(view, R.id.icon_iv, "field 'iconImageView'", ImageView.class);
        iconView = view;
        // DebouncingOnClickListener filters out rapid repeat taps before forwarding, so one tap
        // does not open the image picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iconImageClick(p0);
            }
        });
        // These text views have no click handler, so findRequiredViewAsType finds and casts each
        // one in a single step.
        target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTV'", TextView.class);
        target.invitecodeTV = Utils.findRequiredViewAsType(source, R.id.invitecode_tv, "field 'invitecodeTV'", TextView.class);
        target.integralTV = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTV'", TextView.class);
        target.walletTV = Utils.findRequiredViewAsType(source, R.id.wallet_tv, "field 'walletTV'", TextView.class);

        view = Utils.findRequiredView(source, R.id.task_reaward_id, "field 'taskReawardLL' and method 'taskReawardClick'");
        target.taskReawardLL = Utils.castView(view, R.id.task_reaward_id, "field 'taskReawardLL'", LinearLayout.class);
        taskReawardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.taskReawardClick(p0);
            }
        });
        // The remaining ids are click targets only, and no fragment field holds them.
        view = Utils.findRequiredView(source, R.id.my_wallet_ll, "method 'myWalletLL'");
        myWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myWalletLL(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_id, "method 'feedbackClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedbackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_id, "method 'abountClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.abountClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_iv, "method 'settingClick'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.technical_ll, "method 'technicalClick'");
        technicalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.technicalClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        UserFragment target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields nulled, checks such as updateUI's iconImageView test see the fragment
        // as unbound.
        target.iconImageView = null;
        target.phoneTV = null;
        target.invitecodeTV = null;
        target.integralTV = null;
        target.walletTV = null;
        target.taskReawardLL = null;

        // Removing each listener drops the view's reference to the anonymous class, which holds
        // the fragment.
        iconView.setOnClickListener(null);
        iconView = null;
        taskReawardView.setOnClickListener(null);
        taskReawardView = null;
        myWalletView.setOnClickListener(null);
        myWalletView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        technicalView.setOnClickListener(null);
        technicalView = null;
    }
}
