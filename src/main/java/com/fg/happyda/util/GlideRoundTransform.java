/*
 * A Glide bitmap transformation that crops and then rounds; equals, hashCode and the disk-cache
 * key all depend only on the pixel radius, so two instances with the same radius share cached
 * results.
 */
package com.fg.happyda.util;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops the image to the target size and rounds its corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.fg.happyda.util.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int radiusDp) {
        // Converted to pixels once, with the system display density: 3 dp at density 2.75 gives
        // 8.25, which the cast truncates to 8 px.
        radius = (int) (radiusDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first, so the corners are rounded on the final outWidth by outHeight
        // bitmap.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: an equal radius gives an equal hash.
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Glide keys disk-cached results by these bytes, so changing ID or this format leaves
        // earlier cached transforms unused.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
