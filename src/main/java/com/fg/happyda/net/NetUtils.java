/*
 * Static helpers: one reports whether a connected active network exists, the other wraps a file as
 * an OkHttp multipart form part.
 */
package com.fg.happyda.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Network state and upload helpers.
 */
public class NetUtils {

    public enum NetType {
        WIFI, MOBILE, NONE
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Wraps a JPEG file as the multipart part "file" of an upload.
     */
    public static MultipartBody.Part getBody(File file) {
        // The media type is always image/jpeg, whatever the file holds; the part is named "file"
        // and carries the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
