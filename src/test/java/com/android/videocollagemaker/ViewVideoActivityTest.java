/*
 * Robolectric tests for the video viewer, opened the way the app opens it. setUp saves two videos,
 * opens MyVideosActivity and taps index 1 (the older file), then builds ViewVideoActivity from the
 * returned intent. myVideos stays alive during each test, so the delete tests can check that its
 * shared list and empty view update. Deletion goes through a system delete request whose answer
 * the test delivers by hand.
 */
package com.android.videocollagemaker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.android.Ads.AppOpenManager;
import com.android.Ads.CC;
import com.android.dialog.DeleteDialog;
import com.android.fragment.VideoViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewVideoActivityTest {

    private File newer;
    private File older;
    private MyVideosActivity myVideos;
    private ActivityController<ViewVideoActivity> viewerController;
    private ViewVideoActivity viewer;

    @Before
    public void setUp() throws IOException {
        CC.counter = 0;
        // Counter 0 against limit 5 means the tap in setUp opens the viewer at once, with no
        // interstitial.
        CC.counter1 = 5;
        Host.clicksOn();
        // Newer gets index 0 and older gets index 1.
        newer = MyVideosActivityTest.saved("newer.mp4", 2_000_000L, true);
        older = MyVideosActivityTest.saved("older.mp4", 1_000_000L, true);
        myVideos = MyVideosActivityTest.open();
        Intent opened = MyVideosActivityTest.tap(myVideos, 1);
        // Robolectric does not launch started activities, so the viewer is built from the captured
        // intent.
        viewerController = Robolectric.buildActivity(ViewVideoActivity.class, opened).setup();
        viewer = viewerController.get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void pagerPlaysTheTappedVideo() {
        assertEquals(2, viewer.view_pager.getAdapter().getCount());
        assertEquals(1, viewer.view_pager.getCurrentItem());
        VideoViewFragment page = null;
        // The pager also keeps a fragment for the other page, so the loop picks the one at
        // position 1.
        for (Fragment fragment : viewer.getSupportFragmentManager().getFragments()) {
            if (((VideoViewFragment) fragment).position == 1) {
                page = (VideoViewFragment) fragment;
            }
        }
        ShadowVideoView video = shadowOf(page.textureView);
        assertEquals(Uri.fromFile(older).toString(), video.getVideoURIString());
        // START shows that start() was called on the view.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        MediaPlayer player = new MediaPlayer();
        // Calling the prepared listener with a new player shows that the fragment sets looping.
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
    }

    @Test
    public void shareSendsChooserWithProviderUri() {
        AppOpenManager.isFromThirdParty = false;
        Host.sharedStorage();
        Host.click(viewer, R.id.mBtmShare);

        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.app.video.collage.maker.provider", stream.getAuthority());
        assertEquals(older.getName(), stream.getLastPathSegment());
        assertTrue(AppOpenManager.isFromThirdParty);
    }

    @Test
    public void deleteAsksThenRefreshesAndClosesWhenNoneLeft() {
        // Registers media rows with ids 7 and 8 for older and newer, matched by path as the delete
        // Uris show.
        AppStart.Media media = AppStart.mediaStore(new Object[]{7L, "older", 0L, older.getAbsolutePath()},
                new Object[]{8L, "newer", 0L, newer.getAbsolutePath()});

        Host.click(viewer, R.id.mBtmDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.mBTNDelete).performClick();
        shadowOf(getMainLooper()).idle();

        // Only a request is made, through an IntentSender, so the list still holds both videos.
        assertEquals(List.of(Uri.parse("content://media/external/video/media/7")), media.askedToDelete);
        assertEquals(ViewVideoActivity.REQUEST_PERM_DELETE, shadowOf(viewer).getLastIntentSenderRequest().requestCode);
        assertEquals(2, myVideos.videoPaths.size());

        // The user allows it; the system deletes the file and answers.
        viewer.onActivityResult(ViewVideoActivity.REQUEST_PERM_DELETE, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();

        assertEquals(1, myVideos.videoPaths.size());
        assertEquals(newer.getPath(), myVideos.videoPaths.get(0).getPath());
        // The pager shrinks to the one remaining video and moves to index 0.
        assertEquals(1, viewer.view_pager.getAdapter().getCount());
        assertEquals(0, viewer.view_pager.getCurrentItem());
        assertFalse(viewer.isFinishing());

        Host.click(viewer, R.id.mBtmDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.mBTNDelete).performClick();
        viewer.onActivityResult(ViewVideoActivity.REQUEST_PERM_DELETE, Activity.RESULT_OK, null);
        // This time the answer comes before idling, within the same step.
        shadowOf(getMainLooper()).idle();

        assertEquals(Uri.parse("content://media/external/video/media/8"), media.askedToDelete.get(1));
        assertEquals(0, myVideos.videoPaths.size());
        assertEquals(android.view.View.VISIBLE, myVideos.lineEmpty.getVisibility());
        // Once no videos remain, the viewer closes and MyVideosActivity shows its empty view.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void deleteDialogComesBackAfterRotation() {
        Host.click(viewer, R.id.mBtmDelete);
        // Recreation destroys and rebuilds the activity; the dialog fragment comes back under the
        // tag "".
        viewerController.recreate();
        shadowOf(getMainLooper()).idle();

        // Must come from the rebuilt activity held by the controller.
        DeleteDialog dialog = (DeleteDialog) viewerController.get().getSupportFragmentManager().findFragmentByTag("");
        assertTrue(dialog.getDialog().isShowing());
        dialog.mBTNDelete.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        // No result was delivered, so nothing was removed.
        assertEquals(2, myVideos.videoPaths.size());
    }
}
