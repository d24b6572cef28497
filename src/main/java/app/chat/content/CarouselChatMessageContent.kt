/*
 * Wraps a chat message as a carousel: it takes over the attached data and flags of a main content
 * and holds a list of child contents shown with it. Copies rebuild the carousel through a plain
 * ChatMessageContent, deep-copy each child, then overwrite every field with copyTo. Equality and
 * hashing extend the base rules with the ordered child list, and canEqual keeps a plain content
 * from equaling a carousel.
 */
package app.chat.content

import app.model.EntityType

class CarouselChatMessageContent(mainChatMessageContent: ChatMessageContent) : ChatMessageContent(mainChatMessageContent.chatMessage) {

    val contents = ArrayList<ChatMessageContent>()

    init {
        queueContent = mainChatMessageContent.queueContent
        imageMeta = mainChatMessageContent.imageMeta
        senderData = mainChatMessageContent.senderData
        webPage = mainChatMessageContent.webPage
        items = mainChatMessageContent.items
        ticketCollection = mainChatMessageContent.ticketCollection
        shopProductFull = mainChatMessageContent.shopProductFull
        timetable = mainChatMessageContent.timetable
        pinned = mainChatMessageContent.pinned
        hidden = mainChatMessageContent.hidden
        highlighted = mainChatMessageContent.highlighted
    }

    override fun contentType(): EntityType  = EntityType.CAROUSEL

    override fun copy(): MessageContent {
        // Each child is copied with its own deepCopy, so nested groups or carousels are copied
        // recursively, while attached objects such as imageMeta stay shared references.
        val base = ChatMessageContent(chatMessage).also{this.copyTo(it)}
        val carousel = CarouselChatMessageContent(base)
        contents.forEach {
            carousel.contents.add(it.deepCopy())
        }
        this.copyTo(carousel)
        return carousel
    }

    /**
     * The base equals calls other.canEqual(this), so a plain ChatMessageContent compared with a
     * carousel gets false here, which matches this class's equals.
     */
    override fun canEqual(other: ChatMessageContent): Boolean {
        return other is CarouselChatMessageContent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselChatMessageContent) return false
        if (!super.equals(other)) return false

        if (contents != other.contents) return false

        return true
    }

    override fun deepCopy(): ChatMessageContent {
        val base = ChatMessageContent(chatMessage).also{this.copyTo(it)}
        val carousel = CarouselChatMessageContent(base)
        contents.forEach {
            carousel.contents.add(it.deepCopy())
        }
        this.copyTo(carousel)
        return carousel
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + contents.hashCode()
        return result
    }


}
