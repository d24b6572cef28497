/*
 * Wraps a queue item with an optional image as message content that always reports the APP_USER
 * entity type and a sort key of 0. copy makes a new wrapper that shares the same queue item and
 * image references. Equality and hashing use both fields, with a null image hashing to 0.
 */
package app.chat.content

import app.model2.ImageMeta
import app.model2.QueueItem
import app.model.EntityType

class QueueItemContent(
    val queueItem: QueueItem
) : MessageContent {

    var imageMeta: ImageMeta? = null

    override fun sortKey(): Long = 0L

    override fun contentType(): EntityType = EntityType.APP_USER

    override fun copy(): MessageContent {
        return QueueItemContent(queueItem).also{it.imageMeta=imageMeta}
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueueItemContent) return false

        if (queueItem != other.queueItem) return false
        if (imageMeta != other.imageMeta) return false

        return true
    }

    override fun hashCode(): Int {
        var result = queueItem.hashCode()
        result = 31 * result + (imageMeta?.hashCode() ?: 0)
        return result
    }

}
