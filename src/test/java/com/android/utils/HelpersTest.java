/*
 * Tests small helpers under Robolectric: Global's colour formatting, click throttle and progress
 * dialog, progress on a DownloadFont built without views, persistence in Prefmanager and
 * PrefManagers, ImageCompress fitting and EXIF rotation, and Vector2D's angle. Preferences are
 * read back through new instances so the values must come from storage, not from the object that
 * wrote them.
 */
package com.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import com.android.FullAdsCustom.PrefManagers;
import com.android.sticker.Vector2D;
import com.android.videocollagemaker.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void globalHelpers() {
        // -14575885 is 0xFF2196F3 as a signed int, so alpha comes out as FF.
        assertEquals("#FF2196F3", Global.getHexString(-14575885));

        // Resets the shared timestamp so the first call is not counted as fast.
        Global.lastClickTime = 0;
        assertFalse(Global.isFastClick());
        // A second call straight after the first falls within the throttle window.
        assertTrue(Global.isFastClick());
    }

    /** A second screen gets its own progress dialog, whatever became of the first screen's. */
    @Test
    public void progressShowsOnEachScreenThatAsks() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Global.displayProgress(first.get());
        // The first screen is destroyed before the second one asks for a dialog.
        first.pause().stop().destroy();

        Global.displayProgress(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Both dialogs are recorded; the latest one, from the live screen, must be showing.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The copy's progress may come after the screen and its views are gone. */
    @Test
    public void fontCopyProgressWithoutItsViews() {
        // Progress view, text view and callback are all null.
        DownloadFont task = new DownloadFont(null, null, null, context);
        // With a length of 100, a progress of "50" is half way.
        task.lengthOfFile = 100;
        task.onProgressUpdate("50");
    }

    @Test
    public void preferencesKeepValuesAcrossInstances() {
        new Prefmanager(context).setInt("count", 3);
        Prefmanager prefs = new Prefmanager(context);
        assertEquals(3, prefs.getInt("count"));
        // A missing key reads as -1 from getInt and as 0 from getIntZero.
        assertEquals(-1, prefs.getInt("missing"));
        assertEquals(0, prefs.getIntZero("missing"));
        prefs.clearData();
        assertEquals(-1, new Prefmanager(context).getInt("count"));

        PrefManagers apps = new PrefManagers(context);
        assertTrue(apps.getClickedAppsHistory().isEmpty());
        apps.saveClickedApp("b.app");
        apps.saveClickedApp("a.app");
        // Saving b.app again leaves a single entry, and b.app stays first.
        apps.saveClickedApp("b.app");
        assertEquals(Arrays.asList("b.app", "a.app"), new PrefManagers(context).getClickedAppsHistory());
    }

    @Test
    public void imageCompressFitsAndTurnsThePicture() throws Exception {
        File photo = new File(context.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A 400x300 picture fitted into 100x100 keeps its 4:3 ratio, giving 100x75.
        Bitmap fitted = ImageCompress.getInstant().getCompressedBitmap(photo.getPath(), 100, 100);
        assertEquals(100, fitted.getWidth());
        assertEquals(75, fitted.getHeight());

        ExifInterface exif = new ExifInterface(photo.getPath());
        // EXIF orientation 6 means the picture is turned a quarter turn, so the fitted size swaps
        // to 75x100.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Bitmap turned = ImageCompress.getInstant().getCompressedBitmap(photo.getPath(), 100, 100);
        assertEquals(75, turned.getWidth());
        assertEquals(100, turned.getHeight());
    }

    @Test
    public void angleBetweenVectorsIsSignedDegrees() {
        // The expected value lies beyond -180, so the angle is not wrapped into a half-turn range.
        assertEquals(-225f, Vector2D.getAngle(new Vector2D(0, 1), new Vector2D(-1, -1)), 1e-4);
    }
}
