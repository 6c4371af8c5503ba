/*
 * Connects a ShareActivity to its views under a root view. It fills the texture view, play/pause
 * image, constraint root and card fields. Clicks on play/pause, back, share and view all go to the
 * one onViewClicked(View), which tells them apart by id. Each listener is debounced. unbind clears
 * the fields and listeners and may run only once.
 */
package com.android.videocollagemaker;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.view.AutoFitTextureView;
import com.google.android.material.card.MaterialCardView;

public class ShareActivity_ViewBinding implements Unbinder {
  public ShareActivity target;

  public View view7f0a011e;

  public View view7f0a015e;

  public View view7f0a0144;

  public View view7f0a0146;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.textureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'textureView'", AutoFitTextureView.class);
    // The play/pause view is both a field and a click source. It is found once as a plain View and
    // then type-checked by castView, which throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_play_pause, "field 'playPause' and method 'onViewClicked'");
    target.playPause = Utils.castView(view, R.id.img_play_pause, "field 'playPause'", ImageView.class);
    view7f0a011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // flv and mCVLayout must both exist, because setRatio edits the card's constraint inside flv.
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", ConstraintLayout.class);
    target.mCVLayout = Utils.findRequiredViewAsType(source, R.id.mCVLayout, "field 'mCVLayout'", MaterialCardView.class);
    // These three buttons have no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onViewClicked'");
    view7f0a015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtmShare, "method 'onViewClicked'");
    view7f0a0144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtmView, "method 'onViewClicked'");
    view7f0a0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Throws on a second call, because the targets and views below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.playPause = null;
    target.flv = null;
    target.mCVLayout = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the released activity.
    view7f0a011e.setOnClickListener(null);
    view7f0a011e = null;
    view7f0a015e.setOnClickListener(null);
    view7f0a015e = null;
    view7f0a0144.setOnClickListener(null);
    view7f0a0144 = null;
    view7f0a0146.setOnClickListener(null);
    view7f0a0146 = null;
  }
}
