/*
 * Copies a zip from the app's assets to a file path on a background thread, showing a percentage
 * and byte counts on a progress bar and a label. It then unpacks the zip beside that file on the
 * main thread and reports the result to a listener. doInBackground stores the path in filePath and
 * streams the copy while updating total and lengthOfFile, which onProgressUpdate reads to build
 * the label. The progress bar, label, context and listener are weakly held, so any of them may be
 * gone when a callback runs; the resulting exceptions are caught and printed.
 */
package com.android.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.android.view.CustomHorizontalProgresNoNum;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadFont extends AsyncTask<String, String, Boolean> {

    /**
     * Binary unit sizes used by bytes2String, so 1 KB is 1024 bytes.
     */
    public static final double SPACE_GB = 1024.0 * 1024.0 * 1024.0;
    public static final double SPACE_KB = 1024.0;
    public static final double SPACE_MB = 1024.0 * 1024.0;
    public static final double SPACE_TB = 1024.0 * 1024.0 * 1024.0 * 1024.0;
    public String filePath;
    public File folderPath;
    /**
     * Weak references let the task outlive the screen without keeping its views or context alive;
     * get() returns null once they are collected.
     */
    public WeakReference<CustomHorizontalProgresNoNum> mCustomProgressBar;
    public WeakReference<Context> context;
    public WeakReference<DownloadCompletionInterface> listener;
    public WeakReference<TextView> mTxtPer;
    /**
     * Set from input.available() before copying; shown as the total in the label and used as the
     * divisor for the percentage.
     */
    public int lengthOfFile = 0;

    /**
     * Bytes copied so far, written on the background thread and read by onProgressUpdate on the
     * main thread.
     */
    public long total = 0;
    public int index;

    public DownloadFont(CustomHorizontalProgresNoNum pro, TextView tx,
            DownloadCompletionInterface listener, Context context) {
        mCustomProgressBar = new WeakReference<>(pro);
        this.context = new WeakReference<Context>(context);
        mTxtPer = new WeakReference<>(tx);
        this.listener = new WeakReference<>(listener);

    }

    /**
     * The first range that fits picks the unit, with at most two decimals: 500 gives "500 Byte(s)"
     * and 1536 gives 1536 / 1024 = 1.5, so "1.5 KB".
     */
    public static String bytes2String(long sizeInBytes) {

        NumberFormat nf = new DecimalFormat();
        nf.setMaximumFractionDigits(2);

        try {
            if (sizeInBytes < SPACE_KB) {
                return nf.format(sizeInBytes) + " Byte(s)";
            } else if (sizeInBytes < SPACE_MB) {
                return nf.format(sizeInBytes / SPACE_KB) + " KB";
            } else if (sizeInBytes < SPACE_GB) {
                return nf.format(sizeInBytes / SPACE_MB) + " MB";
            } else if (sizeInBytes < SPACE_TB) {
                return nf.format(sizeInBytes / SPACE_GB) + " GB";
            } else {
                return nf.format(sizeInBytes / SPACE_TB) + " TB";
            }
        } catch (Exception e) {
            return sizeInBytes + " Byte(s)";
        }

    }

    /**
     * Returns false as soon as any foreground process lists this app's package, otherwise true. An
     * exception thrown here, for example from a null process list, is caught by the try in
     * onPreExecute.
     */
    private boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        List<ActivityManager.RunningAppProcessInfo> runningProcesses;
        runningProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }

    /**
     * Every entry name must contain a "/". The part before the first slash names the top folder,
     * which is created beside the zip and kept in folderPath. An entry with no slash makes
     * substring throw StringIndexOutOfBoundsException, which is not an IOException and so reaches
     * the catch in onPostExecute. Returns false after closing the stream when reading or writing
     * fails.
     */
    private boolean unpackZip(String zipname) {
        InputStream is;
        ZipInputStream zis = null;
        try {
            File file = new File(zipname);
            String parentName = file.getParentFile().getPath();
            String filename;
            is = new FileInputStream(zipname);
            zis = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[1024];
            // Folders are created and skipped. Each file entry is copied in 1 KB reads until read
            // returns -1 at the entry's end.
            while ((ze = zis.getNextEntry()) != null) {
                filename = ze.getName();
                File file1 = new File(parentName + "/" + filename.substring(0, filename.indexOf("/")));
                this.folderPath = file1;
                if (!file1.exists()) {
                    file1.mkdir();
                }
                if (ze.isDirectory()) {
                    File fmd = new File(parentName + "/" + filename);
                    fmd.mkdirs();
                    continue;
                }
                try (FileOutputStream fout = new FileOutputStream(parentName + "/" + filename)) {
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                }
                zis.closeEntry();
            }
            zis.close();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (zis != null) {
                    zis.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            return false;
        }
        return true;
    }

    @Override
    public Boolean doInBackground(String... progress) {
        try {
            index = 0;
            this.filePath = progress[1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return downloadZipFile(progress[0], progress[1]);
    }

    public Boolean downloadZipFile(String name, String path) {
        int count;
        InputStream input = null;
        OutputStream output = null;
        boolean response = false;
        try {
            input = context.get().getAssets().open(name);

            try {
                new File(path).createNewFile();
                output = new FileOutputStream(path);

                // If this is 0, the percentage below divides by zero, the ArithmeticException
                // lands in the inner catch, and response stays false.
                lengthOfFile = input.available();

                byte data[] = new byte[4096];

                total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total is a long, so total * 100 cannot overflow; 2048 of 4096 bytes gives
                    // "50".
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                    // Breaking on cancel still sets response to true, but AsyncTask calls
                    // onCancelled instead of onPostExecute for a cancelled task.
                    if (isCancelled()) {
                        break;
                    }
                }

                response = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            response = false;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    @Override
    public void onCancelled() {
        // folderPath is set only by unpackZip. File.delete removes a directory only when it is
        // empty.
        if (this.folderPath != null && this.folderPath.exists()) {
            if (this.folderPath.delete()) {
                Log.e("folder", "deleted");
            } else {
                Log.e("folder", "delete error");
            }
        }
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Boolean status) {
        try {
            if (status) {
                String parentName;
                File file;
                String filename;
                // Only the first entry is read, to learn the zip's top folder. Its direct children
                // are then deleted so that old files don't mix with the newly unpacked ones.
                File file2 = new File(this.filePath);
                parentName = file2.getParentFile().getPath();
                FileInputStream is = new FileInputStream(this.filePath);
                ZipInputStream zis = new ZipInputStream(new BufferedInputStream(is));
                ZipEntry ze = zis.getNextEntry();
                zis.close();

                if (ze != null) {
                    filename = ze.getName();
                    file = new File(parentName + "/" + filename.substring(0, filename.indexOf("/")));
                    if (file.exists() && file.isDirectory()) {
                        String[] aChildFiles = file.list();
                        for (int j = 0; j < aChildFiles.length; j++) {
                            File aChild = new File(file, aChildFiles[j]);
                            // delete fails for subfolders that still hold files, and those
                            // subfolders are left in place.
                            aChild.delete();
                        }
                    }
                }
                // The progress dialog closes before unpacking.
                Global.dismissProgress();
                // onDownloadFontComplete runs only when the copy succeeded and every entry
                // unpacked. If the listener has been collected, get() returns null and the
                // exception is caught below.
                if (unpackZip(this.filePath)) {
                    listener.get().onDownloadFontComplete();
                } else {
                    listener.get().onDownloadFontFailed();
                }
            } else {
                listener.get().onDownloadFontFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPostExecute(status);
    }

    @Override
    public void onPreExecute() {
        try {
            // The progress bar and label are reset to zero only while the app is in the
            // foreground.
            if (isAppIsInBackground(context.get())) {
                // No need to perform UI updates
            } else {

                mCustomProgressBar.get().setProgress(0);
                mTxtPer.get().setText("0 Bytes(s)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPreExecute();
    }

    @Override
    public void onProgressUpdate(String... progress) {
        try {
            // setting progress percentage
            if (progress[0] != null && mCustomProgressBar != null) {
                mCustomProgressBar.get().setProgress(Integer.parseInt(progress[0]));
            }
            mTxtPer.get().setText(bytes2String(total) + "/" + bytes2String(lengthOfFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onProgressUpdate(progress);

    }

    /**
     * Receives the result from onPostExecute on the main thread. Exactly one of the two methods is
     * called unless an exception in onPostExecute comes first.
     */
    public interface DownloadCompletionInterface {
        void onDownloadFontComplete();

        void onDownloadFontFailed();
    }
}
