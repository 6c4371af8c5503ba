/*
 * Robolectric tests for the saved-videos screen, from listing the output folder to opening the
 * viewer through the interstitial counter. Each test first creates files in the app's output
 * folder and tells ShadowMediaMetadataRetriever which ones have a video track or throw when read.
 * open() then builds the activity and drains the main looper, and tap() clicks a row and returns
 * the intent it started. The tap tests depend on the static counters CC.counter and CC.counter1,
 * which decide whether an interstitial comes before the viewer. ViewVideoActivityTest reuses
 * saved, open and tap.
 */
package com.android.videocollagemaker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import com.android.Ads.CC;
import com.android.Ads.FullNativeAdvance;
import com.android.Ads.MiddleInterstitialManager;
import com.android.puzzle.FileUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyVideosActivityTest {

    /**
     * Clears the static manager and dialog so no instance left by an earlier test is reused.
     */
    @Before
    public void setUp() {
        // Gives the middle interstitial a unit name; failedInterstitialStillOpensViewer clears it
        // to take the failing path.
        CC.admobInterstitialForMiddle = "middle-unit";
        MiddleInterstitialManager.sharedInstance = null;
        MiddleInterstitialManager.alertDialog = null;
        Host.clicksOn();
    }

    /** A saved file; a video is one the media framework reports as having a video track. */
    static File saved(String name, long modified, boolean video) throws IOException {
        // This is the same folder the activity lists, as the removal of notes.txt in
        // listsVideosNewestFirstAndRemovesOtherFiles shows.
        File file = new File(FileUtils.getFolderName(RuntimeEnvironment.getApplication()), name);
        assertTrue(file.createNewFile());
        // The modification time is the sort key, and the list shows the newest first.
        file.setLastModified(modified);
        if (video) {
            // The metadata is keyed by the path parsed as a Uri. A file with neither this key nor
            // a registered exception is removed by the activity.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse(file.getPath())), MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        }
        return file;
    }

    static MyVideosActivity open() {
        MyVideosActivity activity = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        // Drains posted work so the list and view visibility are final before the asserts.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static List<String> listed(MyVideosActivity activity) {
        List<String> paths = new ArrayList<>();
        // Compares by file name only, so the folder path does not matter.
        activity.videoPaths.forEach(video -> paths.add(new File(video.getPath()).getName()));
        return paths;
    }

    static Intent tap(MyVideosActivity activity, int index) {
        // Only rows already laid out have a holder; the tests tap indexes 0 and 1 only.
        // getNextStartedActivity gives null when nothing was started.
        activity.videoRecycler.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.iv_photo).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainScreenMyVideosButtonOpensMyVideos() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mBtmSave).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVideosActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void listsVideosNewestFirstAndRemovesOtherFiles() throws IOException {
        List<String> newestFirst = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // Because 17 and 40 share no factor, each age from 0 to 39 occurs once, in scrambled
            // order. For example, i=1 gives age 17, so v17.mp4 gets time 8_983_000. The expected
            // list stays v0 to v39, newest first.
            int age = (i * 17) % 40;
            saved("v" + age + ".mp4", 9_000_000L - age * 1000L, true);
            newestFirst.add("v" + i + ".mp4");
        }
        // It is newer than every video, so it would lead the list if it were kept.
        File notVideo = saved("notes.txt", 9_500_000L, false);
        // A video that cannot be read just now stays on disk, and in the list.
        File busy = saved("busy.mp4", 1_000L, false);
        // Reading this file throws, unlike a file that simply lacks the video key.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(busy.getPath())), new IllegalArgumentException("busy"));
        // Last, because its time of 1_000 is the oldest.
        newestFirst.add("busy.mp4");

        MyVideosActivity activity = open();

        assertEquals(newestFirst, listed(activity));
        assertFalse(notVideo.exists());
        assertTrue(busy.exists());
        assertEquals(View.VISIBLE, activity.videoRecycler.getVisibility());
        assertEquals(View.GONE, activity.lineEmpty.getVisibility());
    }

    @Test
    public void emptyViewWhenNoVideosAndBackCloses() {
        // No files were saved, so the empty view shows.
        MyVideosActivity activity = open();

        assertEquals(View.GONE, activity.videoRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.lineEmpty.getVisibility());

        activity.findViewById(R.id.mIvBack).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOpensViewerAtIndexThroughInterstitialCounter() throws IOException {
        saved("a.mp4", 2_000_000L, true);
        saved("b.mp4", 1_000_000L, true);
        MyVideosActivity activity = open();
        // The limit is 1: the first tap counts from 0 to 1, and the second finds the counter equal
        // to it.
        CC.counter = 0;
        CC.counter1 = 1;

        // Below the limit: counts up and opens the viewer at once.
        Intent viewer = tap(activity, 1);
        assertEquals(ViewVideoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("SELECTED_PATH", -1));
        assertEquals(1, CC.counter);

        // At the limit: the interstitial is shown and the counter resets; its close opens the viewer.
        activity.videoRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo).performClick();
        assertEquals(0, CC.counter);
        // The viewer waits for the ad to close.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Idling runs the close callback, which starts the viewer at index 0.
        shadowOf(getMainLooper()).idle();
        viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, viewer.getIntExtra("SELECTED_PATH", -1));

        // The next ad was loaded after that one closed; at the limit again it is shown from hand.
        assertTrue(MiddleInterstitialManager.getSharedInstance().canShowInterstitialAd());
        // This tap counts 0 to 1. The next tap hits the limit, and its tap() idle lets the ad
        // close and the viewer open at index 1.
        tap(activity, 0);
        assertEquals(1, tap(activity, 1).getIntExtra("SELECTED_PATH", -1));
        assertEquals(0, CC.counter);
    }

    @Test
    public void interstitialThatFailsToShowStillOpensViewer() throws IOException {
        saved("a.mp4", 1_000_000L, true);
        MyVideosActivity activity = open();
        // Both are 0, so the very first tap is already at the limit.
        CC.counter = CC.counter1 = 0;
        FullNativeAdvance.mNativeAd = null;
        MiddleInterstitialManager manager = MiddleInterstitialManager.getSharedInstance();
        // Idling lets the load finish so mInterstitialAd is set before the next line reads it.
        manager.init(activity, null);
        shadowOf(getMainLooper()).idle();
        // The ad library reports that the held ad could not be shown.
        FullScreenContentCallback callback = ReflectionHelpers.getField(manager.mInterstitialAd, "fullScreenContentCallback");
        // Swaps in an ad whose show() fails at once through the manager's own callback.
        manager.mInterstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
            }
        };

        assertEquals(0, tap(activity, 0).getIntExtra("SELECTED_PATH", -1));
    }

    @Test
    public void failedInterstitialStillOpensViewer() throws IOException {
        saved("a.mp4", 1_000_000L, true);
        MyVideosActivity activity = open();
        CC.counter = CC.counter1 = 0;
        // With an empty unit, the load fails.
        CC.admobInterstitialForMiddle = "";
        FullNativeAdvance.mNativeAd = null;

        Intent viewer = tap(activity, 0);

        assertEquals(0, viewer.getIntExtra("SELECTED_PATH", -1));
        // No alert dialog may be left on screen.
        assertFalse(MiddleInterstitialManager.alertDialog != null && MiddleInterstitialManager.alertDialog.isShowing());
    }
}
