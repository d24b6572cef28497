package app.chat.holder

import android.graphics.drawable.Drawable
import android.view.View
import app.ui.helpers.ViewUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Load listener of a gallery's bottom image: once that image is shown, the overlay with the count
 * of further images comes up over it. Glide goes on to set the image either way.
 */
class GalleryLoadListener(
    val holder: ChatMessageViewHolder
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        ViewUtils.show((holder.binding as ChatMessageBinding).galleryOverlay as View)
        return false
    }
}
