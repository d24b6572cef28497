package app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.actions.ChatMessageActions
import app.chat.countdown.ChatCountdownController
import app.chat.holder.ChatCarouselViewHolder
import app.chat.holder.ChatMessageViewHolder
import app.chat.holder.PurchasedItemCollectionViewHolder
import app.chat.holder.ShopProductViewHolder
import app.chat.holder.SurveyMessageViewHolder
import app.chat.holder.TextFieldViewHolder
import app.chat.holder.WebPageMessageViewHolder
import app.chat.holder.WebWidgetViewHolder
import app.chat5.TemplateEngine
import app.featureflags.FeatureFlags
import app.model.EntityType
import com.garnoro.close.ui.chat.ChatFragment

/**
 * Builds the view holder for each row type of a chat message list ([EntityType.getViewType]), for
 * the list of [adapter] and, with inCarousel, for the cards inside a carousel row.
 */
class UseCaseFactory(
    val chatFragment: ChatFragment,
    val chatCountdownController: ChatCountdownController,
    val remoteConfig: FeatureFlags,
    val adapter: ChatMessageAdapter,
    val inflater: LayoutInflater,
    val chatTracker: ChatAnalyticsTracker,
    val templateService: TemplateEngine,
    val fragmentManager: FragmentManager,
    val chatMessageActions: ChatMessageActions
) {
    /** Carousel scroll positions, shared by the carousels of this list. */
    val messageAnchors = ChatScrollIndexMap()

    fun createViewHolder(viewType: Int, parent: ViewGroup, inCarousel: Boolean): RecyclerView.ViewHolder {
        val adapterType = adapter.messageAdapterType
        return when (val type = EntityType.values()[viewType]) {
            EntityType.APP_USER, EntityType.OTHER_USER, EntityType.SHOW, EntityType.CHAT ->
                ChatMessageViewHolder(inflater, parent, type, adapter, chatFragment)
            EntityType.SURVEY -> SurveyMessageViewHolder(inflater, parent, chatFragment, adapterType, chatMessageActions)
            // The link constructor takes 1 for a plain link and 2 for a LinkedIn row.
            EntityType.LINK -> ChatMessageViewHolder(inflater, parent, chatFragment, adapterType, 1)
            EntityType.LINKEDIN -> ChatMessageViewHolder(inflater, parent, chatFragment, adapterType, 2)
            EntityType.TIMETABLE -> ChatMessageViewHolder(inflater, parent, chatCountdownController, adapterType)
            EntityType.WEB_PAGE -> WebPageMessageViewHolder(inflater, parent, chatFragment, inCarousel, adapterType, fragmentManager)
            EntityType.PURCHASED_ITEM_COLLECTION -> PurchasedItemCollectionViewHolder(inflater, parent, chatFragment, adapterType)
            EntityType.TICKET_COLLECTION -> PurchasedItemCollectionViewHolder(inflater, parent, chatFragment, remoteConfig, adapterType)
            EntityType.SHOP_PRODUCT -> ShopProductViewHolder(inflater, parent, adapterType, inCarousel, fragmentManager)
            EntityType.WEB_WIDGET -> WebWidgetViewHolder(inflater, parent, chatFragment, adapterType)
            EntityType.CAROUSEL -> ChatCarouselViewHolder(inflater, parent, this, chatTracker, adapterType, messageAnchors)
            // No row of its own for headings and the show header: they take an empty view.
            EntityType.HEADING, EntityType.SHOW_HEADER -> TextFieldViewHolder(View(parent.context))
        }
    }
}
