/*
 * Robolectric tests for the screen shown after a save. open() starts ShareActivity with the path
 * in "SELECTED_PATH", runs setup and drains the main looper. The first test registers fake
 * metadata and MediaPlayer info for a file. It then checks, in order, the frame ratio, playback
 * once the texture arrives, play/pause toggling, the share and view chooser intents, and release
 * of the player on destroy. The other two tests give a non-video path and an unreadable file.
 */
package com.android.videocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.Ads.AppOpenManager;
import com.android.Ads.CC;
import com.android.puzzle.FileUtils;
import com.android.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * The controller is kept so a test can later drive pause, stop and destroy.
     */
    private ActivityController<ShareActivity> screen;

    private ShareActivity open(String path) {
        // The native unit is set before setup; the first test expects one view in the small ad
        // placeholder.
        CC.admobNative = "native-unit";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("SELECTED_PATH", path);
        screen = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    @Test
    public void playsTheVideoInItsRatioTogglesAndHandsItOn() throws Exception {
        Host.sharedStorage();
        // Starts false so the final assert proves that share or view set it.
        AppOpenManager.isFromThirdParty = false;
        File video = new File(FileUtils.getFolderName(RuntimeEnvironment.getApplication()), "clip.mp4");
        video.createNewFile();
        String path = video.getAbsolutePath();
        // The retriever metadata is keyed by the plain path, while the player info below uses a
        // DataSource of the same path.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // This gives a 5000 ms duration and no preparation delay, so prepare completes when the
        // looper idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));

        ShareActivity activity = open(path);
        assertFalse(activity.isFinishing());
        // 1920 by 1080 becomes the ratio "1920:1080", not reduced.
        assertEquals("1920:1080",
                ((ConstraintLayout.LayoutParams) activity.mCVLayout.getLayoutParams()).dimensionRatio);
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.fl_adplaceholdersmall)).getChildCount());

        // The host makes the texture available once the view is drawn.
        activity.textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 608);
        // Lets prepare and start run after the texture callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mediaPlayer.isPlaying());

        Host.click(activity, R.id.img_play_pause);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(activity.playPause.getDrawable()).getCreatedFromResId());
        Host.click(activity, R.id.img_play_pause);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, shadowOf(activity.playPause.getDrawable()).getCreatedFromResId());

        // The expected Uri is built the same way the screen builds it.
        Uri uri = Global.getUri(activity, video);
        Host.click(activity, R.id.mBtmShare);
        // The started intent is a chooser, and the real send intent is its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        Host.click(activity, R.id.mBtmView);
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());
        assertEquals("video/*", view.getType());
        assertTrue(AppOpenManager.isFromThirdParty);

        // The player is taken before destroy, which ends its life; END is the state after
        // release().
        MediaPlayer player = activity.mediaPlayer;
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void playPauseOnAFileThatIsNotAVideoDoesNothing() {
        // This file is never created, and play/pause must not close the screen.
        ShareActivity activity = open(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg").getPath());
        Host.click(activity, R.id.img_play_pause);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPathThatIsNotAReadableVideoClosesTheScreen() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.mp4");
        broken.createNewFile();
        // The file exists but is empty with no registered metadata, so the screen finishes during
        // setup.
        assertTrue(open(broken.getAbsolutePath()).isFinishing());
    }
}
