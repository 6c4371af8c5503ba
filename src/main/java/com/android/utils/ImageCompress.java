/*
 * Scales an image file down to fit a maximum height and width, reading it with as little memory as
 * it can. getCompressedBitmap first reads only the size, picks a target size and a sample factor
 * through calculateInSampleSize, and decodes at that reduced size. It then draws onto a bitmap of
 * the exact target size, rotates by the EXIF orientation, and round-trips the result through JPEG
 * at quality 100. getInstant makes one shared instance on first call and returns it after that.
 */
package com.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageCompress {

    public static ImageCompress mInstant;

    /**
     * Made on first call and reused after that.
     */
    public static ImageCompress getInstant() {
        if (mInstant == null) {
            mInstant = new ImageCompress();
        }
        return mInstant;
    }

    /**
     * Each side is compared with the matching request. The sample size then grows until pixels per sample are at most twice the requested
     * area. For example, a 4000x3000 source with a 1000x750 request gives 4: 12,000,000 / 16 =
     * 750,000, which is within 1,500,000.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        int height = options.outHeight;
        int width = options.outWidth;
        int size = 1;
        // The smaller of the two ratios is used, so neither side drops below its request. For
        // 4000x3000 with a 1000x750 request, both ratios are 4.
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);
            size = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        // width * height is computed as an int before being widened to float.
        float totalPixel = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while ((totalPixel / (size * size)) > totalReqPixelsCap) {
            ++size;
        }

        return size;
    }

    /**
     * arg1 is the maximum height and arg2 the maximum width. The image is fitted inside them,
     * keeping its aspect ratio. For example, 4000x3000 into 1000x1000 becomes 1000x750. The result
     * is null when the file holds no image or memory runs out.
     */
    public Bitmap getCompressedBitmap(String path, float arg1, float arg2) {
        Bitmap bitmap;

        int orientation;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight; no pixels are decoded and the returned
        // bitmap is null.
        opt.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(path, opt);

        int height = opt.outHeight;
        int width = opt.outWidth;
        // A missing or unreadable image has no size (-1), so there is nothing to compress.
        if (height <= 0 || width <= 0) {
            return null;
        }
        int newHeight = height;
        int newWidth = width;
        float bitmapRatio = (float) width / (float) height;
        float sliderRatio = arg2 / arg1;
        // A ratio below the box's ratio means the image is relatively taller, so height is the
        // limit. For example, 3000 wide by 4000 high into a 1000x1000 box gives 0.75 < 1, so it
        // becomes 750x1000. An image that already fits keeps its size.
        if (height > arg1 || width > arg2) {
            if (bitmapRatio < sliderRatio) {
                newHeight = (int) arg1;
                newWidth = (int) (arg1 / height * width);
            } else {
                if (bitmapRatio > sliderRatio) {
                    newWidth = (int) arg2;
                    newHeight = (int) (arg2 / width * height);
                } else {
                    newHeight = (int) arg1;
                    newWidth = (int) arg2;
                }
            }
        }
        opt.inSampleSize = calculateInSampleSize(opt, newWidth, newHeight);
        opt.inJustDecodeBounds = false;
        opt.inDither = false;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        opt.inTempStorage = new byte[16 * 1024];

        try {
            // After this decode, outWidth and outHeight hold the sampled size. The decoder may
            // round the sample factor to a power of two, which is why the scale below is worked
            // out from these values.
            bitmap = BitmapFactory.decodeFile(path, opt);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            return null;
        }
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            return null;
        }

        // Maps the sampled image onto the exact target. For example, 4000x3000 sampled by 4 gives
        // 1000x750, and with a 1000x750 target both scales are 1.
        float scaleX = (float) newWidth / (float) opt.outWidth;
        float scaleY = (float) newHeight / (float) opt.outHeight;
        float middleX = newWidth / 2.0f;
        float middleY = newHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is placed centered on the target's middle, and the matrix scales it about
        // that same point, so the image fills the target.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
            // Only 90, 180 and 270 degree rotations are applied; mirrored or missing orientations
            // leave the identity matrix. If the EXIF data can't be read, the unrotated bitmap is
            // kept.
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
                    true);// rotating bitmap
        } catch (IOException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encoding to JPEG and decoding the bytes returns a new bitmap without alpha.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }
}
