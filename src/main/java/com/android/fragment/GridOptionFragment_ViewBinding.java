/*
 * Binds GridOptionFragment's two lists, two padding containers and two sliders to the views with
 * matching ids in its layout, failing when any is absent or of another type. unbind releases them
 * again. The fragment's panel code dereferences these fields, so they must not be used after
 * unbind has set them to null.
 */
package com.android.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.video.collage.maker.R;

public class GridOptionFragment_ViewBinding implements Unbinder {
    public GridOptionFragment target;

    public GridOptionFragment_ViewBinding(GridOptionFragment target, View view) {
        this.target = target;

        // The description string goes into the error message raised when the id is missing or the
        // view has another class.
        target.layoutRecyclerView = Utils.findRequiredViewAsType(view, R.id.layout_recycler, "field 'layoutRecyclerView'", RecyclerView.class);
        target.ratioRecycler = Utils.findRequiredViewAsType(view, R.id.ratio_recycler, "field 'ratioRecycler'", RecyclerView.class);
        target.mRLPadding = Utils.findRequiredViewAsType(view, R.id.mRLPadding, "field 'mRLPadding'", RelativeLayout.class);
        target.mRLPeacePadding = Utils.findRequiredViewAsType(view, R.id.mRLPeacePadding, "field 'mRLPeacePadding'", RelativeLayout.class);
        target.seekViewPadding = Utils.findRequiredViewAsType(view, R.id.seek_grid_padding, "field 'seekViewPadding'", SeekBar.class);
        target.seekPiecePadding = Utils.findRequiredViewAsType(view, R.id.seek_piece_padding, "field 'seekPiecePadding'", SeekBar.class);

    }

    @Override
    public void unbind() {
        GridOptionFragment target = this.target;
        // A second call throws, and the target reference is dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRecyclerView = null;
        target.ratioRecycler = null;
        target.mRLPadding = null;
        target.mRLPeacePadding = null;
        target.seekViewPadding = null;
        target.seekPiecePadding = null;

    }
}
