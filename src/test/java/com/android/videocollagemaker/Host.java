package com.android.videocollagemaker;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.android.utils.Global;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests share: the editor as the main screen opens it, and the host's part in a test. */
public class Host {

    /** The editor opened as the main screen opens it, on these videos, each with one frame. */
    public static GridActivity editor(String... paths) {
        for (String path : paths) {
            ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridActivity.class)
                .putStringArrayListExtra("SELECTED_PATHS", new ArrayList<>(Arrays.asList(paths)));
        return Robolectric.buildActivity(GridActivity.class, intent).setup().get();
    }

    /** The editor on n videos, /videos/0.mp4 and on. */
    public static GridActivity editor(int n) {
        String[] paths = new String[n];
        for (int i = 0; i < n; i++) {
            paths[i] = "/videos/" + i + ".mp4";
        }
        return editor(paths);
    }

    /** Runs the main looper and 100 ms of its delays. */
    public static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper while work on other threads goes on, until done (at most a minute). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** A tap on the view with this id, past the app's fast-click guard; then the looper runs. */
    public static void click(Activity activity, int id) {
        Global.lastClickTime = 0;
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A finger down on the view at x, y and up at x2, y. */
    public static void touch(View view, float x, float y, float x2) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x2, y, 0));
    }

    /**
     * As on a device, the shared Movies folder lies in external storage; FileProvider then finds
     * its roots anew (it keeps those of an earlier test's folders).
     */
    public static void sharedStorage() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * ButterKnife debounces clicks through a static flag; an earlier test's click that was not
     * idled keeps it off.
     */
    public static void clicksOn() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
