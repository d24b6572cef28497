package app.model2

import java.util.Date
import event.model.MessageOrigin
import event.model.PreloadedChatMessageTriggerType
/**
 * Data class, so equality and copy cover all fields. Trigger dates, geofence id, carousel fields
 * and most display text may be null. Which of them a given triggerType or type uses is not set
 * here.
 */
data class PreloadedChatMessage(
    val uuid: String,
    val chatId: Long,
    val sticky: Boolean,
    val fromUserId: Long,
    val toUserId: Long,
    val messageTime: Date,
    val type: String,
    val body: String?,
    val buttonText: String?,
    val url: String?,
    val openUrlInApp: Boolean,
    val width: Int,
    val height: Int,
    val origin: MessageOrigin,
    val backgroundColor: String?,
    val textColor: String?,
    val infoSpaceSortOrder: Long?,
    val showPushNotification: Boolean,
    val triggerType: PreloadedChatMessageTriggerType,
    val triggerStartDateTime: Date?,
    val triggerEndDateTime: Date?,
    val triggerGeofenceId: Long?,
    val carousel: String?,
    val carouselSortOrder: Long?,
    val title: String?,
    val description: String?
)
