/*
 * Connects VideoViewFragment's textureView to the texture_view view in the given layout and clears
 * the link again on unbind. The Butter Knife lookup throws if that view is missing or is not a
 * VideoView. A second call to unbind throws IllegalStateException.
 */
package com.android.fragment;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.video.collage.maker.R;

public class VideoViewFragment_ViewBinding implements Unbinder {
    public VideoViewFragment target;

    public VideoViewFragment_ViewBinding(VideoViewFragment videoViewFragment, View view) {
        this.target = videoViewFragment;
        videoViewFragment.textureView = Utils.findRequiredViewAsType(view, R.id.texture_view, "field 'textureView'", VideoView.class);
    }

    @Override
    public void unbind() {
        VideoViewFragment videoViewFragment = this.target;
        if (videoViewFragment != null) {
            // target is cleared first, and that is what makes a later unbind throw.
            this.target = null;
            videoViewFragment.textureView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
