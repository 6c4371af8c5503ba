/*
 * Binds MusicApplyBottomDlgFrag's back image, add button and song name text, and routes clicks on
 * back, add and the change button to onViewClicked. The clickable views are kept in view7f0a015d,
 * view7f0a0159 and view7f0a0161 so that unbind can detach their listeners. unbind may run only
 * once.
 */
package com.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.video.collage.maker.R;
import com.google.android.material.button.MaterialButton;

public class MusicApplyBottomDlgFrag_ViewBinding implements Unbinder {
    public MusicApplyBottomDlgFrag target;

    public View view7f0a015d;
    public View view7f0a0159;
    public View view7f0a0161;

    public MusicApplyBottomDlgFrag_ViewBinding(final MusicApplyBottomDlgFrag target, View view) {
        this.target = target;

        View view1;

        view1 = Utils.findRequiredView(view, R.id.mImgback, "field 'mImgback' and method 'onViewClicked'");
        target.mImgback = Utils.castView(view1, R.id.mImgback, "field 'mImgback'", ImageView.class);
        view7f0a015d = view1;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap cannot run the action twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.mImgAdd, "field 'mImgAdd' and method 'onViewClicked'");
        target.mImgAdd = Utils.castView(view1, R.id.mImgAdd, "field 'mImgAdd'", MaterialButton.class);
        view7f0a0159 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTxtSongName = Utils.findRequiredViewAsType(view, R.id.mTxtSongName, "field 'mTxtSongName'", TextView.class);

        // The change button has no field in the fragment, only the click handler, so it is looked
        // up without a cast.
        view1 = Utils.findRequiredView(view, R.id.mMBTNChange, "method 'onViewClicked'");
        view7f0a0161 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        MusicApplyBottomDlgFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgback = null;
        target.mImgAdd = null;
        target.mTxtSongName = null;


        // Removing the listeners means the views no longer hold the fragment through their click
        // handlers.
        view7f0a015d.setOnClickListener(null);
        view7f0a015d = null;
        view7f0a0159.setOnClickListener(null);
        view7f0a0159 = null;
        view7f0a0161.setOnClickListener(null);
        view7f0a0161 = null;
    }
}
