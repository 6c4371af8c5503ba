package com.android.videocollagemaker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import com.android.puzzle.FileUtils;
import com.android.puzzle.PuzzleUtils;
import com.app.video.collage.maker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SaveCollageTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Red over green beside blue (1 s, 2 s, 1 s), 9:16, with both paddings, a sticker and a 4 s
     * music clip: a 404x720 mp4 of 2 s with sound, each colour in its piece and white between,
     * saved in the videos folder and opened in ShareActivity.
     */
    @Test
    public void saveRendersTheCollage() throws Exception {
        AppStart.putFfmpeg();
        GridActivity grid = Host.editor(video("red", 1), video("lime", 2), video("blue", 1));
        grid.mSetlayout(PuzzleUtils.getPuzzleLayout(1, 3, 1), 1);
        grid.mSetRation(2, 16, 9);
        grid.mSetGridPadding(20);
        grid.mSetPeacePad(20);
        grid.mDrawableName = "stickers/emoji/emoji_01.png";
        grid.setDrawable();
        File music = temp.newFile("music.m4a");
        run("-f", "lavfi", "-i", "sine=d=6", "-y", music.getPath());
        grid.mAudioPath = music.getPath();
        grid.mAudioStartMs = 500;
        grid.mAudioEndMs = 4500;

        Intent share = save(grid);

        File saved = new File(share.getStringExtra("SELECTED_PATH"));
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertArrayEquals(new File[]{saved}, new File(FileUtils.getFolderName(grid)).listFiles());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        String[] streams = new String(probe("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
                "-of", "compact=p=0:nk=1", saved.getPath())).split("\n");
        assertEquals("video|404|720", streams[0]);
        assertEquals("audio", streams[1]);
        assertEquals(2.0, Double.parseDouble(streams[2]), 0.1);

        byte[] rgb = probe("ffmpeg", "-v", "error", "-ss", "0.5", "-i", saved.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        int[][] points = {{202, 180}, {101, 540}, {303, 540}, {202, 540}, {3, 360}};
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.WHITE};
        for (int i = 0; i < points.length; i++) {
            int at = (points[i][1] * 404 + points[i][0]) * 3;
            int[] expected = {Color.red(colours[i]), Color.green(colours[i]), Color.blue(colours[i])};
            for (int c = 0; c < 3; c++) {
                assertEquals("point " + i, expected[c], rgb[at + c] & 0xff, 40);
            }
        }
    }

    /**
     * Without ffmpeg in the library folder save only says so; when ffmpeg fails (here after
     * writing part of the output) the progress closes, a toast says so, no file is left and
     * nothing opens.
     */
    @Test
    public void saveFailsWithoutAFile() throws Exception {
        GridActivity grid = Host.editor(3);
        grid.mBtnSave.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(grid.getString(R.string.save_no_ffmpeg), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        File ffmpeg = AppStart.ffmpegFile();
        Files.write(ffmpeg.toPath(), "#!/bin/sh\nfor a; do out=$a; done\necho part > \"$out\"\nexit 1\n".getBytes());
        ffmpeg.setExecutable(true);
        assertNull(save(grid));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(grid.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(FileUtils.getFolderName(grid)).listFiles().length);
    }

    /** A solid-colour 64x64 video of the given seconds, made with ffmpeg. */
    private String video(String colour, int seconds) throws Exception {
        File file = new File(temp.getRoot(), colour + ".mp4");
        run("-f", "lavfi", "-i", "color=" + colour + ":s=64x64:d=" + seconds, "-pix_fmt", "yuv420p", "-y", file.getPath());
        return file.getPath();
    }

    private void run(String... args) throws Exception {
        ArrayList<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error"));
        command.addAll(Arrays.asList(args));
        probe(command.toArray(new String[0]));
    }

    /** What the command prints; it must succeed. */
    private static byte[] probe(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = process.getInputStream().readAllBytes();
        assertEquals(Arrays.toString(command), 0, process.waitFor());
        return out;
    }

    /** Taps save and runs the main looper until the progress closes; the screen it opens, if any. */
    private static Intent save(GridActivity grid) throws InterruptedException {
        shadowOf(getMainLooper()).idle();
        grid.mBtnSave.performClick();
        Host.settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(grid).getNextStartedActivity();
    }
}
