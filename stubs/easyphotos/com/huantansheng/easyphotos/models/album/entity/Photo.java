// Stand-in for the photo picker's picked photo.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/**
 * A picked image: its content uri, and path, which here is the uri as a string.
 */
public class Photo {
    public Uri uri;
    public String path;

    public Photo(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }
}
