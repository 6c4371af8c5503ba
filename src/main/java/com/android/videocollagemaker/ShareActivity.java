/*
 * Previews one finished video, whose path arrives as the String extra "SELECTED_PATH", and loops
 * it on a TextureView. The screen also offers share, open-with, play/pause and back. initView
 * reads the video's size to set the card's aspect ratio and then registers for surface events.
 * Playback is started only by onSurfaceTextureAvailable, because mediaInit needs both the path and
 * a SurfaceTexture. The MediaPlayer is paused and resumed with the activity and released in
 * onDestroy. Any exception while reading metadata, such as a missing width, closes the screen.
 */
package com.android.videocollagemaker;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.Ads.CC;
import com.android.Ads.SmallNativeAdvance;
import com.android.base.BaseActivity;
import com.android.utils.Global;
import com.android.utils.Util;
import com.android.view.AutoFitTextureView;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.io.IOException;

public class ShareActivity extends BaseActivity implements TextureView.SurfaceTextureListener {
  @BindView(R.id.texture_view)
  public AutoFitTextureView textureView;
  @BindView(R.id.img_play_pause)
  public ImageView playPause;
  @BindView(R.id.flv)
  public ConstraintLayout flv;
  @BindView(R.id.mCVLayout)
  public MaterialCardView mCVLayout;
  public String path, from;
  public SurfaceTexture surfaceTexture;
  public MediaPlayer mediaPlayer;
  /**
   * oVWidth and oVHeight keep the size read from the file's metadata. mVideoWidth and mVideoHeight
   * are replaced by the player's reported size when the surface is resized.
   */
  public int screenWidth, mVideoWidth, mVideoHeight, oVWidth, oVHeight;

  @Override
  public void initView(Bundle savedInstanceState) {
    path = getIntent().getStringExtra("SELECTED_PATH");
    from = getIntent().getStringExtra("FROM");

    SmallNativeAdvance.mSmallNative(this, findViewById(R.id.fl_adplaceholdersmall));
    try {
      // For a path that Util.isVideoFile rejects, no listener is registered, so no player is ever
      // created.
      if (Util.isVideoFile(path)) {
        mSetRation();
        textureView.setVisibility(View.VISIBLE);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        String surWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String surHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String surDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        retriever.release();
        // Integer.valueOf throws on a null or non-numeric value, and the catch below then finishes
        // the activity.
        int mSurfaceWidth = Integer.valueOf(surWidth);
        int mSurfaceHeight = Integer.valueOf(surHeight);
        int duration = Integer.valueOf(surDuration);

        mVideoWidth = mSurfaceWidth;
        mVideoHeight = mSurfaceHeight;

        // Registered last, so the playback callbacks only happen after the metadata parsed without
        // error.
        textureView.setSurfaceTextureListener(this);
      }
    } catch (Exception e) {
      // onBackPressed is overridden to finish, so a bad file closes this screen.
      onBackPressed();
    }
  }

  /**
   * Copies the current constraints, changes only the card's dimensionRatio and applies them back.
   * Example: a 1080x1920 video gives "1080:1920", which makes a tall portrait card.
   */
  private void setRatio(String ratio) {
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(flv);
    constraintSet.getConstraint(mCVLayout.getId()).layout.dimensionRatio = ratio;
    constraintSet.applyTo(flv);
  }

  /**
   * The icon shows the action the next tap will take: a playing video is paused and shows the play
   * icon. With no player, the tap does nothing.
   */
  private void mPlayPause() {
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      playPause.setImageResource(R.drawable.ic_play);
      mediaPlayer.pause();
    } else if (mediaPlayer != null) {
      playPause.setImageResource(R.drawable.ic_pause);
      mediaPlayer.start();
    }
  }

  /**
   * Opens the file in another app through a chooser. The Uri comes from Global.getUri and carries
   * a read grant. CC.ThirdParty runs even when starting the chooser fails.
   */
  private void mPlayVideo() {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      File outputFile = new File(path);
      intent.setDataAndType(Global.getUri(this, outputFile), "video/*");
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      startActivity(Intent.createChooser(intent, getString(R.string.open_with)));
    } catch (Exception e) {
      e.printStackTrace();
    }
    CC.ThirdParty();
  }

  private void mSetRation() throws IOException {
    screenWidth = Util.getScreenWidth();
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    retriever.setDataSource(path);
    String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    retriever.release();
    oVWidth = Integer.valueOf(width);
    oVHeight = Integer.valueOf(height);
    setRatio(oVWidth + ":" + oVHeight);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_share;
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    surfaceTexture = surface;
    // mediaInit releases any existing player and builds a new one, so playback restarts from the
    // beginning each time a surface becomes available.
    if (mediaPlayer != null) {
      mediaPlayer.setSurface(new Surface(surfaceTexture));
    }
    mediaInit();
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int w, int h) {
    // Uses the player's own reported video size. While that size is still 0x0, the buffer is left
    // unchanged.
    if (mediaPlayer != null) {
      int videoW = mediaPlayer.getVideoWidth();
      int videoH = mediaPlayer.getVideoHeight();
      mVideoWidth = videoW;
      mVideoHeight = videoH;

      // match the buffer size to the video size
      if (mVideoWidth != 0 && mVideoHeight != 0) {
        surface.setDefaultBufferSize(mVideoWidth, mVideoHeight);
      }
    }
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {

  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    // Returning false tells TextureView not to release the SurfaceTexture itself; the reference
    // stays in surfaceTexture.
    return false;
  }

  public void mediaInit() {

    // A call before the surface exists does nothing; onSurfaceTextureAvailable calls again once it
    // does.
    if (Uri.parse(path) == null || surfaceTexture == null) {
      return;
    }
    // Releasing first keeps at most one player alive.
    mediaRelease();

    try {
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioSessionId(mediaPlayer.getAudioSessionId());
      mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
          mediaPlayer.start();
        }
      });
      mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
          // Restarting on completion makes the preview loop.
          mp.start();
        }
      });
      mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
          // Returning true marks the error as handled, so the completion listener does not run and
          // the loop is not restarted after a failure.
          return true;
        }
      });

      mediaPlayer.setDataSource(this, Uri.parse(path), null);
      mediaPlayer.setSurface(new Surface(surfaceTexture));
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      // Preparation runs in the background; onPrepared above starts playback once it finishes.
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      e.printStackTrace();
      return;
    }
  }

  public void mediaRelease() {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.reset();
      mediaPlayer.release();
      // Nulling the field makes mPlayPause, onPause and onResume skip the released player.
      mediaPlayer = null;
    }
  }

  @Override
  public void onBackPressed() {
    finish();

  }

  @Override
  public void onDestroy() {
    mediaRelease();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        playPause.setImageResource(R.drawable.ic_play);
        mediaPlayer.pause();
      }
    }
  }

  @Override
  public void onResume() {
    // On first launch the player does not exist yet, so playback begins from onPrepared rather
    // than here.
    super.onResume();
    if (mediaPlayer != null) {
      if (!mediaPlayer.isPlaying()) {
        playPause.setImageResource(R.drawable.ic_pause);
        mediaPlayer.start();
      }
    }
  }


  @OnClick({R.id.mIvBack, R.id.mBtmShare, R.id.img_play_pause, R.id.mBtmView})
  public void onViewClicked(View view) {
    // Each branch checks Global.isFastClick before acting, on top of the debouncing done by the
    // binding listeners.
    switch (view.getId()) {
      case R.id.mIvBack:
        if (Global.isFastClick()) {
          return;
        }
        onBackPressed();
        break;
      case R.id.mBtmShare:
        if (Global.isFastClick()) {
          return;
        }
        shareImage(path);
        break;
      case R.id.mBtmView:
        if (Global.isFastClick()) {
          return;
        }
        mPlayVideo();
        break;
      case R.id.img_play_pause:
        if (Global.isFastClick()) {
          return;
        }
        mPlayPause();
        break;
    }
  }

  /**
   * Same share flow as in MyVideosActivity: a Uri from Global.getUri with a read grant, a chooser,
   * then CC.ThirdParty.
   */
  public void shareImage(String selectedImagePath) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Maker");
    shareIntent.setType("video/*");
    File selectedImagePath1 = new File(selectedImagePath);
    Uri uriFile = Global.getUri(ShareActivity.this, selectedImagePath1);
    shareIntent.putExtra(Intent.EXTRA_STREAM, uriFile);
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    startActivity(Intent.createChooser(shareIntent, "Where to Share?"));
    CC.ThirdParty();
  }
}
