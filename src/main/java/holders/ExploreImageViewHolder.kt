package holders

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.NotificationBinding
import app.ui.ActionCallback
import coil.dispose
import com.google.common.util.concurrent.b_2

/**
 * Explore header with an image card (item_explore_header_image, NotificationBinding layout 7: the
 * button in chatMessageDetailDescription, the image in chatMessageDetailImage). A tap on the button
 * passes the adapter position to [handler].
 */
class ExploreImageViewHolder(
    val binding: NotificationBinding,
    handler: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ActionCallback {

    init {
        b_2.E(this, binding.chatMessageDetailDescription, handler)
    }

    /** Cancels the image request and clears the image, so a reused header shows no earlier image. */
    override fun perform() {
        val image = binding.chatMessageDetailImage as ImageView
        image.dispose()
        image.setImageDrawable(null)
    }
}
