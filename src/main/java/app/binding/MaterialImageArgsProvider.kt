/*
 * Reads the image type and customization from a MaterialImageFragment's arguments, chosen by kind;
 * requireArguments throws when the fragment has none.
 */
package app.binding

import app.registration.ParcelableIds
import nu.veldezo.sportid.image.`ImageViewModel$Type`
import nu.veldezo.sportid.image.MaterialImageFragment

class MaterialImageArgsProvider(
    private val fragment: MaterialImageFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val b = fragment
        when (kind) {
            0 -> {
                val serializable = b.requireArguments().getSerializable("type")
                return serializable as `ImageViewModel$Type`
            }
            else -> {
                val parcelable = b.requireArguments().getParcelable("extra_customization") as ParcelableIds?
                return parcelable ?: ParcelableIds(null, null)
            }
        }
    }
}
