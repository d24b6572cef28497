/*
 * Updates a MaterialImageFragment's views for a new selected Uri (kind 0) or a new loading flag
 * (other kinds). The upload button's visibility depends on both values.
 */
package app.binding

import android.net.Uri
import nu.veldezo.sportid.image.`ImageViewModel$Type`
import nu.veldezo.sportid.image.MaterialImageFragment

class MaterialImageUiUpdater(
    private val fragment: MaterialImageFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val b = fragment
        when (kind) {
            0 -> {
                val uri = value as Uri?
                b.getBinding().imageView.setImageURI(uri)
                val j1 = b.getBinding().titleView
                val c = b.imageType
                j1.setText(
                    if (uri == null) {
                        (c.value as `ImageViewModel$Type`).title
                    } else {
                        (c.value as `ImageViewModel$Type`).selectedTitle
                    }
                )
                // 4 is INVISIBLE, so the placeholder keeps its space under the image; 0 is VISIBLE
                // and 8 is GONE.
                b.getBinding().placeholderView.visibility = if (uri != null) 4 else 0
                // The start button is shown only with a chosen image while the loading check below
                // holds.
                b.getBinding().selectAndStartButton.visibility =
                    if (uri != null && b.getViewModel().loading.d() == false) 0 else 8
                b.getBinding().removeButton.visibility = if (uri != null) 0 else 8
                b.getBinding().changeButton.visibility = if (uri != null) 0 else 8
                b.getBinding().selectButton.visibility = if (uri == null) 0 else 8
            }
            else -> {
                val b1 = value as Boolean
                val g = b.getBinding().selectAndStartButton
                // Hidden while loading or with nothing selected; for example b1 false with a Uri
                // chosen gives 0, visible.
                g.visibility = if (b1 || b.getViewModel().selectedUri.d() == null) 8 else 0
                val h = b.getBinding().selectAndStartLoader
                // The loader shows exactly while the flag is true.
                h.visibility = if (b1) 0 else 8
            }
        }
    }
}
