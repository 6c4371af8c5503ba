package com.android.utils;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.net.URLConnection;

public class Util {

    public static Uri getContentAudioUri() {
        return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    public static Uri getContentVideoUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    /**
     * Judged by the MIME type that the file name's extension maps to, so "a.mp4" is a video
     * whether or not the file exists.
     */
    public static boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * Width of the default display in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * True on Android 11 (API 30) and later, where other apps' media files are deleted through a
     * MediaStore request.
     */
    public static boolean isLatestVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
