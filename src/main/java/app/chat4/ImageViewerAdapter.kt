package app.chat4

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.chat.content.ChatMessageContent
import app.chat.content.MessageContent
import app.chat.content.QueueItemContent
import app.viewer.ImageViewerFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.garnoro.close.ui.chat.viewer.VideoViewerActivity
import event.model.MessageType

/**
 * Pages of the image viewer: each message's stored image (a queued upload shows its photo); a video
 * message shows its image with a play button that opens the video viewer.
 */
class ImageViewerAdapter(
    val chatFragment: ImageViewerFragment,
    val items: List<MessageContent>,
    val context: Context
) : PagerAdapter() {

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = FrameLayout(context)
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        page.addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val item = items[position]
        val imageMeta = when (item) {
            is ChatMessageContent -> item.imageMeta
            is QueueItemContent -> item.imageMeta
            else -> null
        }
        if (imageMeta != null) {
            Glide.with(context).load(imageMeta.imagePath).signature(ObjectKey(imageMeta.updatedAt)).into(imageView)
        }
        if (item is ChatMessageContent && item.chatMessage.resolveType() == MessageType.VIDEO) {
            val play = ImageView(context)
            play.setImageResource(android.R.drawable.ic_media_play)
            page.addView(play, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            play.setOnClickListener {
                val intent = Intent(context, VideoViewerActivity::class.java)
                intent.putExtra("com.garnoro.close.VIDEO_URL", item.chatMessage.url)
                intent.putExtra("com.garnoro.close.CHAT_ID", item.chatMessage.chatId)
                chatFragment.startActivity(intent)
            }
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /** Pages are rebuilt after a list change, since items may have moved. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
