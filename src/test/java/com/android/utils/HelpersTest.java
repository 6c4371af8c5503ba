package com.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.android.FullAdsCustom.PrefManagers;
import com.android.sticker.Vector2D;
import com.android.view.CustomHorizontalProgresNoNum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void globalHelpers() {
        String[] colors = Global.getColorList();
        colors[2] = "#000000";
        assertEquals("#F9C81C", Global.getColorList()[2]);
        assertEquals("#FF2196F3", Global.getHexString(-14575885));

        Global.lastClickTime = 0;
        assertFalse(Global.isFastClick());
        assertTrue(Global.isFastClick());

        File raw = Global.getFolder(context, "RawData");
        assertTrue(raw.isDirectory());
        assertEquals(new File(context.getFilesDir(), "fonts.zip"), Global.downloadUtilLibs(context, Global.textUrl));
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        assertEquals("content://com.app.video.collage.maker.provider/files/a.mp4",
                Global.getUri(context, new File(context.getFilesDir(), "a.mp4")).toString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Global.displayProgress(activity);
        assertTrue(Global.alertDialog.isShowing());
        Global.dismissProgress();
        assertNull(Global.alertDialog);
    }

    @Test
    public void preferencesKeepValuesAcrossInstances() {
        new Prefmanager(context).setInt("count", 3);
        Prefmanager prefs = new Prefmanager(context);
        assertEquals(3, prefs.getInt("count"));
        assertEquals(-1, prefs.getInt("missing"));
        assertEquals(0, prefs.getIntZero("missing"));
        prefs.clearData();
        assertEquals(-1, new Prefmanager(context).getInt("count"));

        PrefManagers apps = new PrefManagers(context);
        assertTrue(apps.getClickedAppsHistory().isEmpty());
        apps.saveClickedApp("b.app");
        apps.saveClickedApp("a.app");
        apps.saveClickedApp("b.app");
        assertEquals(Arrays.asList("b.app", "a.app"), new PrefManagers(context).getClickedAppsHistory());
    }

    @Test
    public void imageCompressFitsAndTurnsThePicture() throws Exception {
        File photo = new File(context.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Bitmap fitted = ImageCompress.getInstant().getCompressedBitmap(photo.getPath(), 100, 100);
        assertEquals(100, fitted.getWidth());
        assertEquals(75, fitted.getHeight());

        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Bitmap turned = ImageCompress.getInstant().getCompressedBitmap(photo.getPath(), 100, 100);
        assertEquals(75, turned.getWidth());
        assertEquals(100, turned.getHeight());
    }

    @Test
    public void angleBetweenVectorsIsSignedDegrees() {
        assertEquals(90f, Vector2D.getAngle(new Vector2D(2, 0), new Vector2D(0, 5)), 1e-4);
        assertEquals(-225f, Vector2D.getAngle(new Vector2D(0, 1), new Vector2D(-1, -1)), 1e-4);
    }

    @Test
    public void downloadFontUnpacksTheAssetZipAndReportsBothWays() throws Exception {
        File zip = new File(Global.getFolder(context, "RawData"), Global.textUrl);
        File stale = new File(zip.getParentFile(), "fonts/old.ttf");
        stale.getParentFile().mkdirs();
        stale.createNewFile();
        CustomHorizontalProgresNoNum bar = new CustomHorizontalProgresNoNum(context);
        TextView percent = new TextView(context);
        String[] result = new String[1];
        DownloadFont.DownloadCompletionInterface listener = new DownloadFont.DownloadCompletionInterface() {
            @Override
            public void onDownloadFontComplete() {
                result[0] = "complete";
            }

            @Override
            public void onDownloadFontFailed() {
                result[0] = "failed";
            }
        };

        DownloadFont task = new DownloadFont(bar, percent, listener, context);
        task.execute(Global.textUrl, zip.getPath());
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("complete", result[0]);
        String[] fonts = new File(zip.getParentFile(), "fonts").list();
        Arrays.sort(fonts);
        assertEquals(Arrays.asList("DejaVuSans-ExtraLight.ttf", "DejaVuSansMono.ttf", "DejaVuSerif.ttf"), Arrays.asList(fonts));
        assertEquals(100, bar.getProgress());
        String size = DownloadFont.bytes2String(zip.length());
        assertEquals(size + "/" + size, percent.getText().toString());

        DownloadFont missing = new DownloadFont(bar, percent, listener, context);
        missing.execute("missing.zip", zip.getPath());
        missing.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed", result[0]);
    }
}
