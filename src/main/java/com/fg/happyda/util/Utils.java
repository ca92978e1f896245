package com.fg.happyda.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ImageUtils;
import com.fg.happyda.App;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small app-wide helpers: hashing, image files, the gallery, the clipboard and click throttling.
 */
public class Utils {

    private static long lastClickTime;

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, e.g. "123456" gives "e10adc3949ba59abbe56e057f20f883e".
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the bitmap as a JPEG named fileName into the temp folder and returns the file.
     */
    public static File saveImage(Bitmap bitmap, String fileName) {
        File file = new File(getAppTempPath() + fileName);
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
        return file;
    }

    /**
     * Adds the bitmap to the gallery under a time-stamped name; recycle frees it afterwards.
     */
    public static void saveAlbum(Activity activity, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        String ext = format == Bitmap.CompressFormat.PNG ? "png" : "jpeg";
        insertImage(activity, bitmap, System.currentTimeMillis() + "." + ext, format, quality);
        if (recycle) {
            bitmap.recycle();
        }
    }

    /**
     * Adds the bitmap to the gallery as a JPEG named fileName.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bitmap, String fileName) {
        insertImage(context, bitmap, fileName, Bitmap.CompressFormat.JPEG, 100);
    }

    private static void insertImage(Context context, Bitmap bitmap, String fileName, Bitmap.CompressFormat format, int quality) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(format, quality, out);
        } catch (Exception e) {
            resolver.delete(uri, null, null);
        }
    }

    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The app's temp folder (created if missing), ending in "/".
     */
    public static String getAppTempPath() {
        File dir = new File(App.getInstance().getCacheDir(), "temp");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Size in bytes.
     */
    public static long getFileSize(File file) {
        return file.length();
    }

    /**
     * True when called again within 500 ms of the last accepted click.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
