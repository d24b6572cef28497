/*
 * Immutable value record for one preloaded chat message, holding sender and recipient ids,
 * content, display colours and size, trigger settings and carousel placement. As a data class,
 * equals and hashCode compare all twenty-six properties, and copy yields changed variants.
 */
package app.model2

import java.util.Date
import event.model.MessageOrigin
import event.model.PreloadedChatMessageTriggerType
data class PreloadedChatMessage(
    @JvmField val uuid: String,
    @JvmField val chatId: Long,
    @JvmField val sticky: Boolean,
    @JvmField val fromUserId: Long,
    @JvmField val toUserId: Long,
    @JvmField val messageTime: Date,
    @JvmField val type: String,
    @JvmField val body: String?,
    @JvmField val buttonText: String?,
    @JvmField val url: String?,
    @JvmField val openUrlInApp: Boolean,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val origin: MessageOrigin,
    @JvmField val backgroundColor: String?,
    @JvmField val textColor: String?,
    @JvmField val infoSpaceSortOrder: Long?,
    @JvmField val showPushNotification: Boolean,
    @JvmField val triggerType: PreloadedChatMessageTriggerType,
    @JvmField val triggerStartDateTime: Date?,
    @JvmField val triggerEndDateTime: Date?,
    @JvmField val triggerGeofenceId: Long?,
    @JvmField val carousel: String?,
    @JvmField val carouselSortOrder: Long?,
    @JvmField val title: String?,
    @JvmField val description: String?
)
