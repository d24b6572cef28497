package app.tasks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.view.View
import com.bugsnag.android.NativeInterface
import com.google.android.gms.internal.measurement.q1_2
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * Runs one of several unrelated jobs chosen by kind. The payload must be the type that kind casts
 * it to, or call throws ClassCastException. Kind 0 returns a String, kinds 1 and 3 return null,
 * kind 2 returns Unit (the event-table kinds 4 to 16 are app.data.dao.ClearTableCallable), and any other kind returns a Boolean.
 */
class DeleteRunnable(@JvmField val kind: Int, @JvmField val payload: Any?) : Callable<Any?> {

    /**
     * Holding the view through a WeakReference keeps a queued snapshot from keeping the view and
     * its context alive.
     */
    constructor(view: View) : this(kind = 0, payload = WeakReference(view))

    override fun call(): Any? = when (kind) {
        0 -> {
            // The view is held weakly, so it may already be gone. A gone or unmeasured view yields
            // an empty string, since a bitmap cannot be created with zero width or height.
            val ref = payload as WeakReference<*>
            val view = ref.get() as View?
            if (view == null || view.width == 0 || view.height == 0) {
                ""
            } else {
                // RGB_565 drops alpha and uses half the memory of ARGB_8888; JPEG at quality 10
                // keeps the encoded snapshot small.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                view.draw(Canvas(bitmap))
                val out = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out)
                // Flag 2 is Base64.NO_WRAP, so the string contains no line breaks.
                Base64.encodeToString(out.toByteArray(), 2)
            }
        }

        // Kinds 1 to 3 are left out of the build (DeleteRunnableLeftOut); nothing builds them.

        else -> {
            // Returns true if the native report directory already exists or was just created, and
            // false when mkdirs fails.
            val reportDir = NativeInterface.getNativeReportPath()
            reportDir.exists() || reportDir.mkdirs()
        }
    }
}
