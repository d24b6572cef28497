/*
 * Represents one queued message action with its delivery state. The uuid and type are fixed at
 * construction. Everything else is mutable: state starts at READY, id starts at 0 and both
 * timestamps are taken at creation. equals and hashCode read every property except lastError, so
 * changing a field such as state alters the hash of an item already stored in a hash-based
 * collection.
 */
package app.model2



import event.model.QueueItemStatus
import event.model.MessageAction
import java.util.Date

class QueueItem(val uuid: String, val type: MessageAction) {
    @JvmField var id: Long = 0
    @JvmField var createdAt: Date = Date()
    @JvmField var updatedAt: Date = Date()
    @JvmField var payload: String? = null
    @JvmField var state: QueueItemStatus = QueueItemStatus.READY
    @JvmField var chatId: Long? = null
    @JvmField var title: String? = null
    @JvmField var geofenceId: Long? = null
    @JvmField var deliveryId: Long? = null
    @JvmField var lastError: String? = null

    /** A queued message keeps the uuid the sent chat message gets. */
    val chatMessageUuid: String get() = uuid
    /**
     * Two items that differ only in lastError are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueueItem) return false

        if (uuid != other.uuid) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (payload != other.payload) return false
        if (state != other.state) return false
        if (chatId != other.chatId) return false
        if (title != other.title) return false
        if (deliveryId != other.deliveryId) return false
        if (geofenceId != other.geofenceId) return false

        return true
    }

    /**
     * Folds each property in with the multiplier 31, and a null nullable field adds 0. Because
     * equals checks the same properties, equal items always share a hash.
     */
    override fun hashCode(): Int {
        var result = this.uuid.hashCode()
        result = result * 31 + this.type.hashCode()
        result = result * 31 + this.id.hashCode()
        result = result * 31 + this.createdAt.hashCode()
        result = result * 31 + this.updatedAt.hashCode()
        result = result * 31 + (this.payload?.hashCode() ?: 0)
        result = result * 31 + this.state.hashCode()
        result = result * 31 + (this.chatId?.hashCode() ?: 0)
        result = result * 31 + (this.title?.hashCode() ?: 0)
        result = result * 31 + (this.deliveryId?.hashCode() ?: 0)
        result = result * 31 + (this.geofenceId?.hashCode() ?: 0)
        return result
    }
    /**
     * Omits uuid, payload, title and state.
     */
    override fun toString(): String {
        return "QueueItem(type=$type, id=$id, chatId=$chatId, geofenceId=$geofenceId)"
    }
}
