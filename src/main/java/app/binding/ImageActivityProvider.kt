/*
 * Lazily supplies values an ImageActivity needs, chosen by kind: clearing the selection, an
 * AvatarStorage, an error shield over the content view, and the type, location id and
 * customization read from the launching intent.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import app.registration.ParcelableIds
import com.google.common.reflect.d_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.`ImageViewModel$Type`
import app.util.ColorResolver
import java.io.Serializable

class ImageActivityProvider(
    private val activity: ImageActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val b = activity
        when (kind) {
            0 -> {
                b.viewModel.selectedUri.value = null
                return Unit
            }
            1 -> {
                // The storage gets action kind 4, which stores the chosen Uri, and provider kind
                // 0, which clears it.
                return AvatarStorage(b, ImageActivityAction(b, 4), ImageActivityProvider(b, 0))
            }
            2 -> {
                val view = b.findViewById<View>(android.R.id.content)
                val group = view as ViewGroup
                val drawable = b.getDrawable(R.drawable.ic_close_shield)!!
                val m = ColorResolver.resolveColor(b, com.davemorrissey.labs.subscaleview.R.attr.colorError)
                val string = b.getString(R.string.general_oops)
                val string1 = b.getString(R.string.upload_image_error_failure)
                val g = d_2.s(group, drawable, m, string, string1)
                // The result is returned only after this showMessage call with an empty string.
                g.showMessage("")
                return g
            }
            3 -> {
                val serializableExtra: Serializable? = b.intent.getSerializableExtra("type")
                // The cast fails if the intent carries no type extra.
                return serializableExtra as `ImageViewModel$Type`
            }
            4 -> {
                // -1 stands for no location id in the intent.
                return b.intent.getLongExtra("location_id", -1L)
            }
            else -> {
                // A missing extra gives a ParcelableIds with both values null, so callers never
                // get null.
                val parcelableExtra = b.intent.getParcelableExtra("extra_customization") as ParcelableIds?
                return parcelableExtra ?: ParcelableIds(null, null)
            }
        }
    }
}
