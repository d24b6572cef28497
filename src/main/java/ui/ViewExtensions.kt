package ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.util.Date
import kotlin.math.roundToInt

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** A size in pixels as a float, rounded to whole pixels. */
fun roundToPixels(pixels: Float): Int = pixels.roundToInt()

/**
 * Loads a stored image file into this view with Glide; the file's update time is the cache
 * signature, so a re-downloaded image replaces the cached one.
 */
fun ImageView.loadImage(context: Context, imagePath: String, priority: Priority, updatedAt: Date) {
    Glide.with(context)
        .load(File(imagePath))
        .priority(priority)
        .signature(ObjectKey(updatedAt.time))
        .into(this)
}
