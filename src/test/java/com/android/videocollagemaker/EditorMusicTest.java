/*
 * Robolectric tests that drive the editor's music flow through two bottom sheets: the song list,
 * where a song and a range are chosen, and the apply sheet, which keeps or changes that choice.
 * editor() gives three videos and two songs fake durations in the shadow media player and metadata
 * retriever, and seeds the media store with the songs. keepAClip() goes from opening the list to a
 * kept, playing clip, and three tests start from it. Each tap is followed by Host.idle, which runs
 * posted work and 100 ms of delays before anything is checked.
 */
package com.android.videocollagemaker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.android.adapter.SelectMusicAdapter;
import com.android.fragment.MusicApplyBottomDlgFrag;
import com.android.fragment.MusicBottomDlgFrag;
import com.app.video.collage.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditorMusicTest {

    /**
     * Each path is both a media store row's last value and a shadow data source, so the song the
     * list plays has the registered duration.
     */
    private static final String SONG_A = "/music/a.mp3";
    private static final String SONG_B = "/music/b.mp3";

    /**
     * Kept music plays from the range's start and loops at its end.
     */
    @Test
    public void chooseAClipAndKeepIt() {
        // The last Host.idle in keepAClip moved the clock 100 ms after playback started, so the
        // position is the range start plus 100, within 20 ms.
        GridActivity grid = keepAClip();
        assertEquals(grid.mAudioStartMs + 100, grid.mediaPlayer.getCurrentPosition(), 20);
        // 11 s later playback is 11100 ms in, still inside the 12000 ms range; 1 s more reaches
        // 12100, past the end, so it loops: start + 12100 - 12000 = start + 100.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(11000));
        assertEquals(grid.mAudioStartMs + 11100, grid.mediaPlayer.getCurrentPosition(), 20);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(grid.mAudioStartMs + 100, grid.mediaPlayer.getCurrentPosition(), 20);
    }

    /**
     * With music chosen, the music button stops it and shows it; change reopens the list, where a
     * song added with its range untouched gets the first 12 s.
     */
    @Test
    public void changeTheMusic() {
        GridActivity grid = keepAClip();
        // With a song kept, the music button stops playback and opens the apply sheet, not the
        // list.
        grid.findViewById(R.id.mTvMusic).performClick();
        Host.idle();
        assertNull(grid.mediaPlayer);
        MusicApplyBottomDlgFrag apply = sheet(grid, MusicApplyBottomDlgFrag.class);
        assertEquals("b.mp3", apply.mTxtSongName.getText().toString());
        apply.getView().findViewById(R.id.mMBTNChange).performClick();
        Host.idle();
        MusicBottomDlgFrag list = sheet(grid, MusicBottomDlgFrag.class);
        // On reopening, the list's range length is still 12 s, the longest video's.
        assertEquals(12, list.duration);
        // Row 0 is song A; its range is not dragged, so adding it keeps 0 to 12000 ms.
        list.data_recycler.getChildAt(0).performClick();
        Host.idle();
        ((SelectMusicAdapter.MyViewHolder) list.data_recycler.findViewHolderForAdapterPosition(0)).mImgAdd.performClick();
        Host.idle();

        assertEquals(SONG_A, grid.mAudioPath);
        assertEquals(0, grid.mAudioStartMs);
        assertEquals(12000, grid.mAudioEndMs);
        // Back on the apply sheet closes it, restarts playback and shows save again.
        sheet(grid, MusicApplyBottomDlgFrag.class).mImgback.performClick();
        Host.idle();
        assertTrue(grid.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, grid.mBtnSave.getVisibility());
    }

    /**
     * Leaving the editor for another screen stops its music and coming back plays it again; an
     * open sheet closes only through its own buttons, not Back, which would leave save hidden.
     */
    @Test
    public void leavingTheEditorStopsItsMusic() {
        GridActivity grid = keepAClip();
        // Instrumentation calls the stop, restart and start callbacks directly, as leaving for
        // another screen and coming back would.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnStop(grid);
        assertNull(grid.mediaPlayer);
        instrumentation.callActivityOnRestart(grid);
        instrumentation.callActivityOnStart(grid);
        assertTrue(grid.mediaPlayer.isPlaying());

        grid.findViewById(R.id.mTvMusic).performClick();
        Host.idle();
        MusicApplyBottomDlgFrag apply = sheet(grid, MusicApplyBottomDlgFrag.class);
        // Back pressed on the sheet's own dialog; the dialog still showing proves Back is ignored
        // there.
        apply.getDialog().onBackPressed();
        Host.idle();
        assertTrue(apply.getDialog().isShowing());
    }

    /**
     * A device without audio shows an empty list; back closes it, plays nothing and shows save.
     */
    @Test
    public void noAudioShowsAnEmptyList() {
        GridActivity grid = editor();
        // Called with no rows, it empties the media store that editor() had seeded.
        AppStart.mediaStore();
        grid.findViewById(R.id.mTvMusic).performClick();
        Host.idle();
        MusicBottomDlgFrag list = sheet(grid, MusicBottomDlgFrag.class);
        assertEquals(0, list.data_recycler.getAdapter().getItemCount());

        list.mImgback.performClick();
        Host.idle();
        assertFalse(list.isAdded());
        assertNull(grid.mAudioPath);
        assertNull(grid.mediaPlayer);
        assertEquals(View.VISIBLE, grid.mBtnSave.getVisibility());
    }

    /**
     * The list offers the device's songs with a range as long as the longest video (12 s, not the
     * first one's 5 s); a dragged range is kept and, on keep, plays.
     */
    private static GridActivity keepAClip() {
        GridActivity grid = editor();
        grid.findViewById(R.id.mTvMusic).performClick();
        Host.idle();
        MusicBottomDlgFrag list = sheet(grid, MusicBottomDlgFrag.class);
        // Duration is in seconds, from the 12000 ms second video, not the 5000 ms first one.
        assertEquals(12, list.duration);
        assertEquals(2, list.data_recycler.getAdapter().getItemCount());
        // Save stays hidden while a music sheet is open.
        assertEquals(View.GONE, grid.mBtnSave.getVisibility());

        // Row 1 is song B, 90 s long; a tap starts its preview in the list's own player.
        list.data_recycler.getChildAt(1).performClick();
        Host.idle();
        assertTrue(list.mp.isPlaying());
        SelectMusicAdapter.MyViewHolder row = (SelectMusicAdapter.MyViewHolder) list.data_recycler.findViewHolderForAdapterPosition(1);
        // The finger goes down at the seek bar's padded left edge and up at half its width, moving
        // the range start well into song B; the check below only asks that it lies past 30 s.
        Host.touch(row.mSeekBar, row.mSeekBar.getPaddingLeft(), 10, row.mSeekBar.getWidth() / 2f);
        Host.idle();
        row.mImgAdd.performClick();
        Host.idle();

        assertEquals(SONG_B, grid.mAudioPath);
        assertTrue(grid.mAudioStartMs > 30000);
        // Dragging moves the range but keeps its length at 12000 ms, within 1 ms of rounding.
        assertEquals(12000, grid.mAudioEndMs - grid.mAudioStartMs, 1);
        MusicApplyBottomDlgFrag apply = sheet(grid, MusicApplyBottomDlgFrag.class);
        assertEquals("b.mp3", apply.mTxtSongName.getText().toString());
        // Opening the apply sheet removes the list sheet.
        assertFalse(list.isAdded());

        // Keeping closes the apply sheet and starts the editor's own player, not the list's.
        apply.mImgAdd.performClick();
        Host.idle();
        assertFalse(apply.isAdded());
        assertEquals(View.VISIBLE, grid.mBtnSave.getVisibility());
        assertTrue(grid.mediaPlayer.isPlaying());
        return grid;
    }

    /**
     * The editor on videos of 5, 12 and 8 s, with two songs (60 s, 90 s) on the device.
     */
    private static GridActivity editor() {
        // The longest video is in the middle, so a duration taken from the first video or the last
        // would fail the 12 s checks.
        String[] paths = {"/videos/0.mp4", "/videos/1.mp4", "/videos/2.mp4"};
        int[] lengths = {5000, 12000, 8000};
        for (int i = 0; i < paths.length; i++) {
            // Each video is registered twice under the same path: as a duration string for the
            // retriever and as media info for the player, whose data source is built from the path
            // parsed as a Uri.
            ShadowMediaMetadataRetriever.addMetadata(paths[i], MediaMetadataRetriever.METADATA_KEY_DURATION, "" + lengths[i]);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(paths[i])),
                    new ShadowMediaPlayer.MediaInfo(lengths[i], 0));
        }
        for (String song : new String[]{SONG_A, SONG_B}) {
            int length = song.equals(SONG_A) ? 60000 : 90000;
            // Songs are registered with the path-only data source, unlike the videos' Uri form.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(length, 0));
            ShadowMediaMetadataRetriever.addMetadata(song, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + length);
        }
        // Each row ends with the song's path and carries its length in ms, matching the durations
        // registered above.
        AppStart.mediaStore(new Object[]{1L, "a", 60000L, SONG_A}, new Object[]{2L, "b", 90000L, SONG_B});
        return Host.editor(paths);
    }

    /**
     * Returns the first fragment of the asked type that is added and not being removed, so a sheet
     * on its way out is skipped; with none, the AssertionError names the missing type and fails
     * the test.
     */
    private static <T extends Fragment> T sheet(GridActivity grid, Class<T> type) {
        for (Fragment fragment : grid.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isRemoving()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no open " + type.getSimpleName());
    }
}
