/*
 * Plays one video file in a looping VideoView. The file path and a position index arrive in the
 * arguments built by newInstance. onCreate reads those arguments, onViewCreated and onResume each
 * set the URI and start playback, and onPause pauses it.
 */
package com.android.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;

import com.android.base.BaseFragment;
import com.app.video.collage.maker.R;

import java.io.File;

public class VideoViewFragment extends BaseFragment {
    /**
     * Filled in by VideoViewFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.texture_view)
    public VideoView textureView;
    public int position = 0;
    public String VideoPath = null;

    /**
     * Use this factory so that onCreate finds "pos" and "path". Without arguments, position is 0
     * and VideoPath is null, so nothing plays.
     */
    public static VideoViewFragment newInstance(int i, String str) {
        VideoViewFragment videoViewFragment = new VideoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", i);
        bundle.putString("path", str);
        videoViewFragment.setArguments(bundle);
        return videoViewFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int i = 0;
        this.position = getArguments() != null ? getArguments().getInt("pos") : i;
        this.VideoPath = getArguments() != null ? getArguments().getString("path") : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoView videoView = this.textureView;
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.VideoPath != null) {
            // Setting the URI again reloads the file, so playback begins anew after each pause.
            this.textureView.setVideoURI(Uri.fromFile(new File(this.VideoPath)));
            this.textureView.requestFocus();
            this.textureView.start();
        }
    }

    @Override
    public View onViewCreated(View view) {
        try {
            if (this.VideoPath != null) {
                this.textureView.setVideoURI(Uri.fromFile(new File(this.VideoPath)));
                this.textureView.requestFocus();
                this.textureView.start();
                // The listener stays on the VideoView, so every reload from onResume also loops
                // once its player is prepared.
                this.textureView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.setLooping(true);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
