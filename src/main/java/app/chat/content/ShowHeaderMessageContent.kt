/*
 * Holds content for the header of a show: the show, its cover image and a list of message
 * contents, all optional and set after construction. It always sorts with key 0 and reports
 * SHOW_HEADER. equals demands the exact class and equal fields, and null fields hash to 0.
 */
package app.chat.content

import app.model.EntityType
import app.model2.ImageMeta
import app.model2.Show

class ShowHeaderMessageContent : MessageContent {

    var show: Show? = null
    var imageMeta: ImageMeta? = null
    var userContentList : ArrayList<ChatMessageContent>? = null

    val cover: ImageMeta? get() = imageMeta

    override fun sortKey(): Long = 0L

    override fun contentType(): EntityType = EntityType.SHOW_HEADER

    /**
     * This is a shallow copy, so the new header shares the same userContentList instance and
     * adding to one list changes both.
     */
    override fun copy(): MessageContent {
        val header = ShowHeaderMessageContent()
        header.show = show
        header.imageMeta = imageMeta
        header.userContentList = userContentList
        return header
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != ShowHeaderMessageContent::class.java) return false

        other as ShowHeaderMessageContent

        if (show != other.show) return false
        if (imageMeta != other.imageMeta) return false
        if (userContentList != other.userContentList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = show.hashCode()
        result = 31 * result + imageMeta.hashCode()
        result = 31 * result + userContentList.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only the name, image path and list size, not the whole objects.
        return "ShowHeaderMessageContent(show=${show?.name}, imageMeta=${imageMeta?.imagePath}, userContentList=${userContentList?.size})"
    }
}
