/*
 * Looks up the view-video screen's layout and pager, assigns them to the activity, and forwards
 * taps on back, share and delete to its single click handler through debouncing listeners. The
 * three clicked views are kept here so unbind(), which may run once, can detach them.
 */
package com.android.videocollagemaker;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the layout and the pager, and routes back, share and delete to onViewClicked(View), which
 * switches on the view id.
 */
public class ViewVideoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind(); a null value marks the binding as already released.
     */
    public ViewVideoActivity target;

    /**
     * Holds the back button, as the next two fields hold share and delete, only so unbind() can
     * reach them.
     */
    public View view7f0a015e;

    public View view7f0a0144;

    public View view7f0a0142;

    public ViewVideoActivity_ViewBinding(ViewVideoActivity target) {
        // Binds against the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public ViewVideoActivity_ViewBinding(final ViewVideoActivity target, View source) {
        this.target = target;

        View view;
        target.mRLayout = Utils.findRequiredViewAsType(source, R.id.mRLayout, "field 'mRLayout'", RelativeLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        // All three buttons pass the tapped view, so onViewClicked must switch on its id to know
        // which one fired.
        view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onViewClicked'");
        view7f0a015e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtmShare, "method 'onViewClicked'");
        view7f0a0144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtmDelete, "method 'onViewClicked'");
        view7f0a0142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ViewVideoActivity target = this.target;
        // Checked before anything is cleared, so a second call fails here and not with a null
        // pointer on the view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRLayout = null;
        target.view_pager = null;

        // Dropping each listener releases the activity captured by it from the view.
        view7f0a015e.setOnClickListener(null);
        view7f0a015e = null;
        view7f0a0144.setOnClickListener(null);
        view7f0a0144 = null;
        view7f0a0142.setOnClickListener(null);
        view7f0a0142 = null;
    }
}
