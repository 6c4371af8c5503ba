package com.android.videocollagemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.utils.Global;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app in its host, Robolectric, the way Android starts it: the application class of the
 * manifest, then the manifest's launcher activity. It plays the host's part and no more: it runs
 * the main looper and its delays, and brings up each activity the app starts. It prints each
 * screen it reaches and the last one's view tree, and writes target/start-screen.png where native
 * graphics loads (elsewhere it only prints). Run: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        String arch = System.getProperty("os.arch");
        if ("amd64".equals(arch) || "x86_64".equals(arch)) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        mediaStore(new Object[]{1L, "Morning", 95000L, "/sdcard/Music/morning.mp3"},
                new Object[]{2L, "Evening", 182000L, "/sdcard/Music/evening.mp3"});
        putFfmpeg();
        // Android starts the manifest's providers with the process; Robolectric on first use.
        ShadowContentResolver.getProvider(Uri.parse("content://" + app.getPackageName() + ".lifecycle-process"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = bringUp(launch);
        for (Activity next = screen; next != null; next = follow(screen, 10)) {
            screen = next;
        }
        printTree(screen.getWindow().getDecorView(), "");
        drawScreen(screen);
    }

    /** Where saving looks for ffmpeg: "ffmpeg" in the app's library folder (made here). */
    public static File ffmpegFile() {
        File folder = Global.downloadUtilLibs(RuntimeEnvironment.getApplication(), Global.mFFMPEhFolder);
        folder.mkdirs();
        return new File(folder, "ffmpeg");
    }

    /** The host's ffmpeg, Debian's /usr/bin/ffmpeg, linked where saving looks for it. */
    public static void putFfmpeg() throws IOException {
        Files.createSymbolicLink(ffmpegFile().toPath(), Paths.get("/usr/bin/ffmpeg"));
    }

    /** Brings up the activity an intent names, as the host does, and prints it. */
    public static Activity bringUp(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper for up to the given simulated seconds and brings up the next activity
     * the app starts; null when it starts none in that time.
     */
    public static Activity follow(Activity current, int seconds) throws ClassNotFoundException {
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return bringUp(started);
            }
        }
        return null;
    }

    /**
     * The device's media store as far as the app asks it, for the media authority: its rows, each
     * {id, title, duration in ms, file path}, all of them or those of the path asked for; and the
     * uris the system is asked to delete.
     */
    public static class Media extends ContentProvider {
        public final List<Object[]> rows = new ArrayList<>();
        public final List<Uri> askedToDelete = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "artist", "album_id", "duration", "_data", "album_key"});
            for (Object[] row : rows) {
                if (args == null || args[0].equals(row[3])) {
                    cursor.addRow(new Object[]{row[0], row[1], "", 0, row[2], row[3], ""});
                }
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

    /** Puts a media store with these rows in place of any earlier one. */
    public static Media mediaStore(Object[]... rows) {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        media.rows.addAll(Arrays.asList(rows));
        return media;
    }

    private static void printTree(View view, String indent) {
        String id = view.getId() > 0 && view.getResources() != null
                ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hidden = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + hidden);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static void drawScreen(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("no native graphics here; the screen is printed above");
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png.getPath());
        } catch (Throwable e) {
            System.out.println("native graphics did not load; the screen is printed above");
        }
    }
}
