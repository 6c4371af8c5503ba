package com.android.videocollagemaker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.Ads.AppOpenManager;
import com.android.Ads.CC;
import com.android.fragment.VideoViewFragment;
import com.android.utils.Global;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ViewVideoActivityTest {

    /** The host's media provider: the row ids of the saved files, and the system's delete request. */
    public static class MediaProvider extends ContentProvider {
        final Map<String, Long> ids = new HashMap<>();
        final List<Uri> askedToDelete = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (ids.containsKey(args[0])) {
                cursor.addRow(new Object[]{ids.get(args[0])});
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            ClipData uris = extras.getParcelable("clip_data");
            for (int i = 0; i < uris.getItemCount(); i++) {
                askedToDelete.add(uris.getItemAt(i).getUri());
            }
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File newer;
    private File older;
    private MyVideosActivity myVideos;
    private ViewVideoActivity viewer;

    @Before
    public void setUp() throws IOException {
        CC.counter = 0;
        CC.counter1 = 5;
        // ButterKnife debounces clicks through a static flag; an earlier test's click that was
        // not idled keeps it off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        newer = MyVideosActivityTest.saved("newer.mp4", 2_000_000L, true);
        older = MyVideosActivityTest.saved("older.mp4", 1_000_000L, true);
        myVideos = MyVideosActivityTest.open();
        Intent opened = MyVideosActivityTest.tap(myVideos, 1);
        viewer = Robolectric.buildActivity(ViewVideoActivity.class, opened).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        Global.lastClickTime = 0;
        viewer.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void pagerPlaysTheTappedVideo() {
        assertEquals(2, viewer.view_pager.getAdapter().getCount());
        assertEquals(1, viewer.view_pager.getCurrentItem());
        VideoViewFragment page = null;
        for (Fragment fragment : viewer.getSupportFragmentManager().getFragments()) {
            if (((VideoViewFragment) fragment).position == 1) {
                page = (VideoViewFragment) fragment;
            }
        }
        ShadowVideoView video = shadowOf(page.textureView);
        assertEquals(Uri.fromFile(older).toString(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        MediaPlayer player = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
    }

    @Test
    public void shareSendsChooserWithProviderUri() {
        AppOpenManager.isFromThirdParty = false;
        // As on a device, the shared Movies folder lies in external storage; FileProvider then
        // finds its roots anew (it keeps those of an earlier test's folders).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        click(R.id.mBtmShare);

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
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        media.ids.put(older.getAbsolutePath(), 7L);
        media.ids.put(newer.getAbsolutePath(), 8L);

        click(R.id.mBtmDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.mBTNDelete).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(List.of(Uri.parse("content://media/external/video/media/7")), media.askedToDelete);
        assertEquals(ViewVideoActivity.REQUEST_PERM_DELETE, shadowOf(viewer).getLastIntentSenderRequest().requestCode);
        assertEquals(2, myVideos.videoPaths.size());

        // The user allows it; the system deletes the file and answers.
        viewer.onActivityResult(ViewVideoActivity.REQUEST_PERM_DELETE, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();

        assertEquals(1, myVideos.videoPaths.size());
        assertEquals(newer.getPath(), myVideos.videoPaths.get(0).getPath());
        assertEquals(1, viewer.view_pager.getAdapter().getCount());
        assertEquals(0, viewer.view_pager.getCurrentItem());
        assertFalse(viewer.isFinishing());

        click(R.id.mBtmDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.mBTNDelete).performClick();
        viewer.onActivityResult(ViewVideoActivity.REQUEST_PERM_DELETE, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();

        assertEquals(Uri.parse("content://media/external/video/media/8"), media.askedToDelete.get(1));
        assertEquals(0, myVideos.videoPaths.size());
        assertEquals(android.view.View.VISIBLE, myVideos.lineEmpty.getVisibility());
        assertTrue(viewer.isFinishing());
    }
}
