package app.chat.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.model.EntityType
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Binding of the chat message layouts (item_chat_message_from_app_user, _from_other_user and
 * _from_chat); entityType records which of them was inflated. A missing view throws, naming its id.
 */
class ChatMessageBinding(
    val rootView: View,
    val entityType: EntityType
) : ViewBinding {
    val messageContainer: Any = find<LinearLayout>(R.id.messageContainer)
    val messageText: Any = find<TextView>(R.id.messageText)
    val messageImage: Any = find<ImageView>(R.id.messageImage)
    val galleryContainer: Any = find<LinearLayout>(R.id.galleryContainer)
    val galleryImageTop: Any = find<ImageView>(R.id.galleryImageTop)
    val galleryImageBottom: Any = find<ImageView>(R.id.galleryImageBottom)
    val galleryCount: Any = find<TextView>(R.id.galleryCount)
    val galleryOverlay: Any = find<View>(R.id.galleryOverlay)

    override fun getRoot(): View = rootView

    private fun <T : View> find(id: Int): T = rootView.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
