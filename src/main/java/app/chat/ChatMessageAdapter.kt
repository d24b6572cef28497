/*
 * Adapts a list of MessageContent to a RecyclerView for the chat screens. The list is the caller's
 * own ArrayList, held by reference and exposed read-only through items, so changes made elsewhere
 * appear here only once the caller notifies the adapter. Each row's view type comes from its
 * message type, and a factory builds the view holders, receiving this adapter along with the
 * fragment, countdown controller, flags, tracker, template engine and fragment manager. Binding
 * reports the position to the fragment before the holder fills itself.
 */
package app.chat

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.actions.ChatMessageActions
import app.chat.content.MessageContent
import app.chat.countdown.ChatCountdownController
import app.chat.holder.BaseChatMessageViewHolder
import app.chat.type.MessageAdapterType
import app.chat5.TemplateEngine
import app.featureflags.FeatureFlags
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatFragment
import java.util.ArrayList
import java.util.HashMap

class ChatMessageAdapter(
    private val chatFragment: ChatFragment,

    context: Context,
    private val messageContents: ArrayList<MessageContent>,
    val messageAdapterType: MessageAdapterType,
    remoteConfig: FeatureFlags,
    fragmentManager: FragmentManager,
    chatTracker: ChatAnalyticsTracker,
    templateService: TemplateEngine,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var shouldScroll = false

    var chatMessageBackgroundColor = context.getColor(R.color.chatMessageBackground)
    var chatMessageTextColor = context.getColor(R.color.chatMessageText)

    /**
     * Alias of chatMessageBackgroundColor; both names read and write the same field, which starts
     * from the chatMessageBackground colour resource.
     */
    var backgroundColor: Int
        get() = chatMessageBackgroundColor
        set(value) { chatMessageBackgroundColor = value }

    var foregroundColor: Int
        get() = chatMessageTextColor
        set(value) { chatMessageTextColor = value }

    /** Set while the app user is removed from the chat; the rows then show it. */
    var isUserRemovedFromChat = false

    val mediaPlayerController = MediaPlayerController()

    val items: List<MessageContent> get() = messageContents
    /**
     * Taken from the fragment when the adapter is built, so the fragment must already be able to
     * supply a layout inflater at that point.
     */
    private val inflater = chatFragment.onGetLayoutInflater(null)
    private val chatCountdownController  = ChatCountdownController(this, chatFragment, context)
    private val recycledViewPools = HashMap<Int, RecyclerView.RecycledViewPool>()
    private val viewHolderFactory: UseCaseFactory =
        UseCaseFactory(
            chatFragment,
            chatCountdownController,
            remoteConfig,
            this,
            inflater,
            chatTracker,
            templateService,
            fragmentManager,
            ChatMessageActions(0)
        )

    override fun getItemCount(): Int {
        return messageContents.size
    }

    /**
     * The message type's viewType is the key that onCreateViewHolder later hands to the factory.
     */
    override fun getItemViewType(position: Int): Int {
        return messageContents[position].messageType().viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatMessageViewHolder = holder as BaseChatMessageViewHolder
        val chatFragment = chatFragment
        chatFragment.chatMessagePositionIsLoaded(position)
        // The third argument flags the last row: with 5 messages only position 4 gets true.
        chatMessageViewHolder.bindContent(
            position,
            messageContents[position],
            position == messageContents.size - 1,
            shouldScroll)

        // Only the CHAT adapter type asks the fragment to scroll after each bind.
        if (messageAdapterType == MessageAdapterType.CHAT) {
            chatFragment.scrollToBottomIfNotScrolledByUser()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return viewHolderFactory.createViewHolder(viewType, parent, false)
    }
}
