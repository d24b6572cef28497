package com.google.android.gms.internal.measurement

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import androidx.core.content.FileProvider
import event.ActiveEventHolder
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The app's own image and file helpers that R8 merged into this class (selfies, shared results,
 * profile pictures). Its library members are called in place (see notes/x2-members.md).
 */
object q1_2 {

    // The application context the helpers work in.
    @JvmStatic
    val b: Context
        get() = ActiveEventHolder.context

    // Encodes the bitmap as JPEG bytes, as they are uploaded.
    @JvmStatic
    fun w(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        return stream.toByteArray()
    }

    // A new, empty JPEG file in the cache's images folder, the folder the file provider shares.
    @JvmStatic
    fun m(): File {
        val dir = File(b.cacheDir, "images")
        dir.mkdirs()
        return File.createTempFile("image_", ".jpg", dir)
    }

    // A content uri for the file that other apps may read, through the app's file provider.
    @JvmStatic
    fun n(file: File): Uri = FileProvider.getUriForFile(b, b.packageName + ".fileprovider", file)

    // Draws the overlay over the whole photo, scaled to the photo's size; without an overlay the
    // photo is returned as it is.
    @JvmStatic
    fun r(photo: Bitmap, overlay: Bitmap?): Bitmap {
        if (overlay == null) return photo
        val result = photo.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        canvas.drawBitmap(overlay, null, Rect(0, 0, result.width, result.height), null)
        return result
    }
}
