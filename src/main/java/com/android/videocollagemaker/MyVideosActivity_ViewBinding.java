/*
 * Connects a MyVideosActivity to its views under a root view. It fills the grid and empty-state
 * fields and sends clicks on the back button to the no-argument onViewClicked, which closes the
 * screen. Clicks go through a debouncing listener. unbind clears the fields and the listener and
 * may run only once.
 */
package com.android.videocollagemaker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyVideosActivity_ViewBinding implements Unbinder {
  public MyVideosActivity target;

  public View view7f0a015e;

  public MyVideosActivity_ViewBinding(MyVideosActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MyVideosActivity_ViewBinding(final MyVideosActivity target, View source) {
    this.target = target;

    View view;
    // Throws when a view is missing or has the wrong type, naming the field in the message.
    target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.myalbum_video_list, "field 'videoRecycler'", RecyclerView.class);
    target.lineEmpty = Utils.findRequiredViewAsType(source, R.id.myalbum_line_empty, "field 'lineEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onViewClicked'");
    view7f0a015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyVideosActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRecycler = null;
    target.lineEmpty = null;

    view7f0a015e.setOnClickListener(null);
    view7f0a015e = null;
  }
}
