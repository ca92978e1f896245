/*
 * Connects the easyphotos picker to Glide and re-encodes a picked image into a temporary JPEG. The
 * four overrides hand each request straight to Glide. The companion keeps one lazily created
 * engine and offers getPhotoFile, which decodes a Uri through currentActivity's content resolver
 * and compresses it to a fixed file.
 */
package com.fg.happyda.module.webV

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.fg.happyda.bean.currentActivity
import com.fg.happyda.util.Utils
import com.huantansheng.easyphotos.engine.ImageEngine

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.ExecutionException

import kotlin.jvm.JvmStatic

/**
 * GlideEngine，实现ImageEngine接口，使用Glide图片加载框架。
 */
class GlideEngine : ImageEngine {
    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asBitmap().load(gifUri).into(imageView)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asGif().load(gifUri).into(imageView)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // submit(width, height) returns a future, and get blocks the calling thread until the
        // bitmap is decoded or fails with the declared exceptions.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get()
    }

    companion object {
        @JvmStatic
        var instance: GlideEngine? = null
            get() {
                // The check runs once outside the lock and again inside it, so threads that race
                // on the first call still create only one engine.
                if (field == null) {
                    synchronized(GlideEngine::class.java) {
                        if (field == null) field = GlideEngine()
                    }
                }
                return field
            }
            /**
             * Only the lazy getter can assign the instance.
             */
            private set

        // 图片 压缩
        @JvmStatic
        fun getPhotoFile(uri: Uri): File {
            val bitmap: Bitmap
            // Below API 28 (P) the deprecated MediaStore getBitmap is used; from P on,
            // ImageDecoder decodes the source.
            bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getBitmap(currentActivity.contentResolver, uri)
            } else {
                val source = ImageDecoder.createSource(currentActivity.contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            }

            // The fixed name means each call replaces the previous result, and an earlier returned
            // File then points at the new contents.
            val path: String = Utils.getAppTempPath() + "selectedPhoto.jpg"
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }

            // A rotation of 0 degrees gives a copy of the same size; for example, a 4000x3000
            // input stays 4000x3000.
            val degrees = 0f
            val matrix = Matrix()
            matrix.setRotate(degrees)
            val rotated = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )

            val out: OutputStream = BufferedOutputStream(FileOutputStream(file))
            // JPEG quality is on a 0 to 100 scale.
            val quality = 50
            rotated.compress(
                Bitmap.CompressFormat.JPEG,
                quality,
                out
            )
            // Closing flushes the buffer, so the size logged next reflects the whole written file.
            out.close()

            println("YASUO1 " + file.path + ",size " + Utils.getFileSize(file))

            return file
        }
    }
}
