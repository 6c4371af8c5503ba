/*
 * Robolectric tests of the way from the main screen's video picker into the collage editor and of
 * the editor's option panels for layout, outer padding, piece spacing and ratio. pick() starts
 * MainActivity, taps Start and answers its ACTION_GET_CONTENT intent with a ClipData of the given
 * uris. The editor is then brought up from the intent the main screen started, or built on fake
 * paths by Host.editor. openPanel taps a toolbar button and returns the GridOptionFragment shown
 * in R.id.mFlOption, and the checks compare the activity's fields, the PuzzleView and the panel's
 * controls when it is opened again.
 */
package com.android.videocollagemaker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.android.adapter.PuzzleAdapter;
import com.android.fragment.GridOptionFragment;
import com.android.puzzle.PuzzleUtils;
import com.android.puzzle.PuzzleView;
import com.app.video.collage.maker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {

    /**
     * Each test gets a fresh folder for the picked video files, deleted after it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Start, three picked videos (two files, one content uri) open the editor with their paths and
     * one frame each in the first layout; back leaves it.
     */
    @Test
    public void pickingThreeVideosOpensTheEditor() throws Exception {
        // Two real files with distinct content; the third video exists only as a stream registered
        // for a content uri on the shadow content resolver.
        File first = video("a.mp4", "first");
        File second = video("b.mp4", "second");
        Uri content = Uri.parse("content://media/external/video/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(content, new ByteArrayInputStream("third".getBytes()));
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        // Only the first video gets a 16 x 9 frame, so a width of 16 below shows the editor's
        // first bitmap comes from that frame.
        ShadowMediaMetadataRetriever.addFrame(first.getPath(), 0, frame);

        MainActivity main = pick(Uri.fromFile(first), Uri.fromFile(second), content);
        // The looper is run until the main screen has started the next activity, up to a minute,
        // while the picked videos are processed.
        Host.settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        GridActivity grid = (GridActivity) AppStart.bringUp(shadowOf(main).getNextStartedActivity());

        assertEquals(Arrays.asList(first.getPath(), second.getPath()), grid.videoPaths.subList(0, 2));
        // The content uri's stream ends up in a file whose bytes are its content, "third".
        assertEquals("third", new String(Files.readAllBytes(new File(grid.videoPaths.get(2)).toPath())));
        assertEquals(3, grid.bitmapPaint.size());
        assertEquals(16, grid.bitmapPaint.get(0).getWidth());
        // The editor and the puzzle view share one bitmap list instance.
        assertSame(grid.bitmapPaint, grid.puzzleView.bitmaps);
        assertEquals(0, grid.themeId);
        // A piece of layout 0 for three videos shows the editor opened in the first layout.
        assertEquals(PuzzleUtils.getPuzzleLayouts(3).get(0).pieces[1], grid.puzzleView.puzzleLayout.pieces[1]);

        grid.findViewById(R.id.mIvBack).performClick();
        // Idling runs the work the back tap posted before the finish is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(grid.isFinishing());
    }

    /**
     * Two videos, or six, have no layout: a toast each time, no progress and no editor.
     */
    @Test
    public void pickingAWrongCountOpensNothing() {
        // Neither count gets a layout; the other tests open the editor on 3, 4 or 5 videos.
        for (int count : new int[]{2, 6}) {
            Uri[] uris = new Uri[count];
            for (int i = 0; i < count; i++) {
                uris[i] = Uri.parse("file:///videos/" + i + ".mp4");
            }
            // The toast count carries over between loop passes, so each pass compares with the
            // count before its own pick.
            int toasts = ShadowToast.shownToastCount();
            MainActivity main = pick(uris);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(main.getString(R.string.grid_pick_count), ShadowToast.getTextOfLatestToast());
            // No dialog at all means no progress was shown.
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void layoutPanelChangesTheLayout() {
        GridActivity grid = Host.editor(4);
        // Four videos offer six layouts.
        RecyclerView list = openPanel(grid, R.id.mTvLayout).layoutRecyclerView;
        assertEquals(6, list.getAdapter().getItemCount());

        list.getChildAt(3).performClick();
        Host.idle();

        assertEquals(3, grid.themeId);
        assertEquals(PuzzleUtils.getPuzzleLayouts(4).get(3).pieces[2], grid.puzzleView.puzzleLayout.pieces[2]);
        // The chosen row's preview is painted in colorPrimary, the others in white.
        int primary = grid.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, ((PuzzleAdapter.ViewHolder) list.findViewHolderForAdapterPosition(3)).puzzleView.paint.getColor());
        assertEquals(grid.getResources().getColor(R.color.white), ((PuzzleAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).puzzleView.paint.getColor());
    }

    /**
     * The bar's 7 rounds up to 8 dp, 16 px at density 2, around the collage; the panel opened again
     * shows 8.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void outerPaddingPanelPadsTheCollage() {
        GridActivity grid = Host.editor(3);
        // Progress 7 rounds up to 8 dp, which at xhdpi's density of 2 is 16 px on every side of
        // the collage.
        openPanel(grid, R.id.mTvBorder).seekViewPadding.setProgress(7);

        assertEquals(16, grid.gridPadding);
        assertEquals(16, grid.puzzleView.getPaddingLeft());
        assertEquals(16, grid.puzzleView.getPaddingBottom());
        // Opening the panel again shows the stored 8, not the 7 that was set.
        assertEquals(8, openPanel(grid, R.id.mTvBorder).seekViewPadding.getProgress());
    }

    @Test
    public void piecePaddingPanelSpacesThePieces() {
        GridActivity grid = Host.editor(5);
        // Progress 3 becomes a piece padding of 4, which the panel shows when opened again.
        openPanel(grid, R.id.mTvSpacing).seekPiecePadding.setProgress(3);

        assertEquals(4, grid.piecePadding);
        assertEquals(4, grid.puzzleView.piecePadding);
        assertEquals(4, openPanel(grid, R.id.mTvSpacing).seekPiecePadding.getProgress());
    }

    /**
     * A tap on 9:16 reshapes the collage; every entry gives its ratio, the unlabelled ones those
     * their icons show.
     */
    @Test
    public void ratioPanelReshapesTheCollage() {
        GridActivity grid = Host.editor(3);
        GridOptionFragment panel = openPanel(grid, R.id.mTvRatio);
        // Child 2 is the 9:16 entry, the third pair in the table below.
        panel.ratioRecycler.getChildAt(2).performClick();
        Host.idle();

        PuzzleView collage = grid.puzzleView;
        assertEquals(9 / 16f, collage.getWidth() / (float) collage.getHeight(), 0.01f);

        int[][] ratios = {{1, 1}, {4, 5}, {9, 16}, {16, 9}, {2, 1}, {5, 3}, {2, 3}, {3, 1}, {1, 2}};
        for (int pos = 0; pos < ratios.length; pos++) {
            // The adapter's listener is called directly, so entries whose rows are not laid out
            // are checked too.
            panel.ratioAdapter.listener.itemClick(pos);
            assertEquals("entry " + pos, ratios[pos][0] + ":" + ratios[pos][1], grid.ratioWidth + ":" + grid.ratioHeight);
        }
    }

    /**
     * Writes the given text so each picked file can be told apart by its bytes.
     */
    private File video(String name, String content) throws Exception {
        File file = temp.newFile(name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /** The main screen after Start and the picker's answer with these uris. */
    private MainActivity pick(Uri... uris) {
        // setup() runs the activity through create, start and resume before Start is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mBtmStart).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The first uri starts the ClipData and each later one is added as an item, so one result
        // carries all picked videos.
        ClipData clip = ClipData.newRawUri(null, uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers the answer as the picker's result, and idling runs what the main screen does
        // with it.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private GridOptionFragment openPanel(GridActivity grid, int button) {
        grid.findViewById(button).performClick();
        Host.idle();
        // The option panels share the R.id.mFlOption frame, so the fragment found there is the
        // panel just opened.
        return (GridOptionFragment) grid.getSupportFragmentManager().findFragmentById(R.id.mFlOption);
    }
}
