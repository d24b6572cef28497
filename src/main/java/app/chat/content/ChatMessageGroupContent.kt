/*
 * Groups several chat message contents under one message, holding them in an ordered child list.
 * Both copy and deepCopy copy each child with its own deepCopy and then copy the group's own
 * fields with copyTo. equals and hashCode extend the base rules with the child list, so two groups
 * match only when they have equal children in the same order.
 */
package app.chat.content

import app.model2.ChatMessage

class ChatMessageGroupContent(chatMessage: ChatMessage) : ChatMessageContent(chatMessage) {

    val contents = ArrayList<ChatMessageContent>()

    override fun copy(): MessageContent {
        val group = ChatMessageGroupContent(chatMessage)
        contents.forEach{
            group.contents.add(it.deepCopy())
        }
        this.copyTo(group)
        return group
    }

    override fun deepCopy(): ChatMessageContent {
        val group = ChatMessageGroupContent(chatMessage)
        contents.forEach{
            group.contents.add(it.deepCopy())
        }
        this.copyTo(group)
        return group
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageGroupContent) return false
        if (!super.equals(other)) return false

        if (contents != other.contents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + contents.hashCode()
        return result
    }
}
