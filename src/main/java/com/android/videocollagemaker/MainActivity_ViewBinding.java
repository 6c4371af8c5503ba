/*
 * Connects a MainActivity to views found under a given root view. It stores the shadow
 * RelativeLayout in the activity's mRlShadow field and sends clicks on the start and save buttons
 * to the activity's onViewClicked(View). Debouncing listeners drop a repeated click until the main
 * thread has run again. unbind reverses all of this exactly once.
 */
package com.android.videocollagemaker;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View view7f0a0145;

  public View view7f0a0143;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RelativeLayout, so a layout change shows up
    // here rather than as a later null.
    target.mRlShadow = Utils.findRequiredViewAsType(source, R.id.mRlShadow, "field 'mRlShadow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mBtmStart, "method 'onViewClicked'");
    view7f0a0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtmSave, "method 'onViewClicked'");
    view7f0a0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlShadow = null;

    view7f0a0145.setOnClickListener(null);
    view7f0a0145 = null;
    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
  }
}
