/*
 * Holds app-wide static state and helpers: one shared progress dialog, a color palette, the time
 * of the last accepted click, sticker models, a list of font paths and a string built from a code
 * table. Screens call displayProgress and dismissProgress around long tasks; DownloadFont, for
 * example, dismisses the dialog before unpacking. The remaining methods are small stateless
 * helpers for file Uris, app folders, hex colors, the keyboard, network checks and toasts.
 */
package com.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.sticker.model.StickerModel;
import com.app.video.collage.maker.R;

import java.io.File;
import java.util.ArrayList;

public class Global {
    /**
     * The one progress dialog shared by every screen; displayProgress creates it and
     * dismissProgress clears it.
     */
    public static AlertDialog alertDialog;
    public static ProgressDialog dialog;
    public static StickerModel mCurrsticModel = new StickerModel();
    public static StickerModel stickerModel = new StickerModel();
    public static String[] colorArr = {"#E1183A", "#F97C1C", "#F9C81C",
            "#41D0B6", "#2CADF6", "#5938DA",
            "#1DD10A", "#FFFFFF", "#1E1E1E",
            "#FF5722", "#795548", "#9E9E9E",
            "#607D8B", "#009688", "#2196F3",
            "#4CD137", "#44BD32", "#CDDC39",
            "#9C88FF", "#E91E63", "#2E4FA8",
            "#F44336", "#374046", "#00BCD4",
            "#9C27B0"};
    public static ArrayList<String> fontPathList = new ArrayList<>();
    /**
     * Default file name for the fonts zip.
     */
    public static String textUrl = "fonts.zip";
    public static boolean ISLOOP = false;
    public static long lastClickTime;
    /**
     * Static fields initialize in the order they appear: this list must come before mFfmpegList,
     * which reads it, and mFfmpegList before mFFMPEhFolder. Reordering them would leave a null
     * list during class setup.
     */
    public static ArrayList<Integer> ffmpegList = new ArrayList<Integer>() {{
        add(111);
        add(123);
        add(123);
        add(119);
        add(65);
        add(54);
        add(54);
        add(123);
        add(117);
        add(127);
        add(119);
        add(121);
        add(118);
        add(53);
        add(106);
        add(118);
        add(116);
        add(54);
        add(72);
        add(115);
        add(115);
        add(87);
        add(111);
        add(118);
        add(123);
        add(118);
        add(76);
        add(107);
        add(112);
        add(123);
        add(118);
        add(121);
        add(54);
    }};
    // each code is shifted by 7 before being turned into a character
    public static ArrayList<String> mFfmpegList = new ArrayList<String>() {{
        for (int i = 0; i < Global.ffmpegList.size(); i++) {
            add(toDrawing(Global.ffmpegList.get(i) - 7));
        }
    }};
    /**
     * Built once when the class loads, by joining the characters of mFfmpegList.
     */
    public static String mFFMPEhFolder = getStringffmpeg();

    /**
     * From Android N onward, a content Uri is made through a FileProvider whose authority must be
     * the package name plus ".provider". Older versions get a plain file Uri.
     */
    public static Uri getUri(Context context, File mediaFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
                    mediaFile);
        } else {
            uri = Uri.fromFile(new File(mediaFile.getAbsolutePath()));
        }
        return uri;
    }

    public static void dismissProgress() {

        try {
            // A dialog is set to null only if it was showing; one that was never shown stays
            // referenced and is reused by displayProgress.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ctx must be an Activity. If it is not, the cast throws and the exception is swallowed. The
     * builder is always made, but it is used only when no dialog exists yet for this Activity.
     * Another Activity's dialog, which may be gone with it, is not reused.
     */
    public static void displayProgress(Context ctx) {
        if (ctx == null) {
            return;
        }
        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(ctx);
            builder1.setView(((Activity) ctx).getLayoutInflater().inflate(R.layout.progressbar, null));
            if (alertDialog == null || alertDialog.getOwnerActivity() != ctx) {
                alertDialog = builder1.create();
                alertDialog.setOwnerActivity((Activity) ctx);
            }
            // Stretches the dialog's window over the whole screen with a transparent background
            // and a half-strength dim behind it. Assigning flags replaces every other window flag
            // with FLAG_DIM_BEHIND.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            wmlp.gravity = Gravity.CENTER;

            wmlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            wmlp.dimAmount = 0.5f;
            alertDialog.getWindow().setAttributes(wmlp);

            // Showing only when not already showing keeps repeated calls from stacking dialogs.
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File downloadUtilLibs(Context context, String name) {
        // Only builds the path inside the app's private files folder; nothing is created on disk.
        return new File(context.getFilesDir().toString() + "/" + name);
    }

    /**
     * Writes all 25 entries back to their starting values, undoing changes callers made to the
     * shared array, and returns that same array.
     */
    public static String[] getColorList() {
        colorArr[0] = "#E1183A";
        colorArr[1] = "#F97C1C";
        colorArr[2] = "#F9C81C";
        colorArr[3] = "#41D0B6";
        colorArr[4] = "#2CADF6";
        colorArr[5] = "#5938DA";
        colorArr[6] = "#1DD10A";
        colorArr[7] = "#FFFFFF";
        colorArr[8] = "#1E1E1E";
        colorArr[9] = "#FF5722";
        colorArr[10] = "#795548";
        colorArr[11] = "#9E9E9E";
        colorArr[12] = "#607D8B";
        colorArr[13] = "#009688";
        colorArr[14] = "#2196F3";
        colorArr[15] = "#4CD137";
        colorArr[16] = "#44BD32";
        colorArr[17] = "#CDDC39";
        colorArr[18] = "#9C88FF";
        colorArr[19] = "#E91E63";
        colorArr[20] = "#2E4FA8";
        colorArr[21] = "#F44336";
        colorArr[22] = "#374046";
        colorArr[23] = "#00BCD4";
        colorArr[24] = "#9C27B0";

        return colorArr;
    }

    public static File getFolder(Context context) {
        File rootFolder = context.getFilesDir();
        if (!rootFolder.exists()) {
            rootFolder.mkdirs();
        }
        return rootFolder;
    }

    public static File getFolder(Context context, String folderName) {
        // getDir makes the app's private folder for this name if it is missing, so mkdirs runs
        // only if that folder was later removed.
        File rootFolder = context.getDir(folderName, Context.MODE_PRIVATE);
        if (!rootFolder.exists()) {
            rootFolder.mkdirs();
        }
        return rootFolder;
    }

    public static String getHexString(int color) {
        // Gives eight digits, alpha first: 0x80FF0000 becomes "#80FF0000", and plain opaque red
        // becomes "#FFFF0000".
        String hexColor = String.format("#%08X", 0xFFFFFFFF & color);

        return hexColor.toUpperCase();
    }


    /**
     * Appends the one-character strings in list order.
     */
    public static String getStringffmpeg() {
        String aa = "";
        for (int j = 0; j < mFfmpegList.size(); j++) {
            aa = aa + mFfmpegList.get(j);
        }
        return aa;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isFastClick() {
        return isFastClick(1000);
    }

    /**
     * Returns true when the previous accepted click was less than time ms ago. Only accepted
     * clicks update lastClickTime, so with a 1000 ms window, clicks at 10,000 and 10,400 give
     * false and then true, and one at 11,200 is accepted again. The first call is always accepted
     * because lastClickTime starts at 0.
     */
    public static boolean isFastClick(long time) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (timeD < time) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * A null file or a SecurityException from exists ends up in the catch and gives false.
     */
    public static boolean isFileExistInSavedDir(File file) {
        try {
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Also counts a network that is still connecting; isNetworkConnected below needs it to be
     * fully connected.
     */
    public static boolean isInternetConnected(Context context) {
        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }

    public static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The cast keeps the low 16 bits of i as a single UTF-16 code unit.
     */
    public static String toDrawing(int i) {
        return Character.toString((char) i);
    }
}
