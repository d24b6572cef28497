/*
 * Bundles a chat and its state with the show it belongs to, an optional cover image and an
 * optional list of user contacts. sameFields compares only show, image and user list. equals also
 * demands the exact ChatContent class and an equal chatWithState. hashCode mirrors this by
 * extending computeHash with chatWithState.
 */
package app.chat.content

import app.chat3.ChatWithState
import app.model2.ImageMeta
import app.model2.Show

class ChatContent(
    val chatWithState: ChatWithState,
    val show: Show
) {
    var imageMeta : ImageMeta? = null
    var userContentList : ArrayList<UserContactInfo>? = null

    val cover: ImageMeta? get() = imageMeta

    val chatWithLocalState: ChatWithState get() = chatWithState

    fun sameFields(other: Any?): Boolean {
        if (this === other) return true
        if (other is ChatContent) {
            if (show != other.show) return false
            if (imageMeta != other.imageMeta) return false
            if (userContentList != other.userContentList) return false
            return true
        }
        return false
    }

    fun computeHash(): Int {
        var result = show.hashCode()
        result = 31 * result + imageMeta.hashCode()
        // 961 is 31 squared, and a null image or list hashes to 0 through Kotlin's nullable
        // hashCode.
        result = 961 * result + userContentList.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != ChatContent::class.java) return false

        if (!sameFields(other)) return false

        other as ChatContent

        if (chatWithState != other.chatWithState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = computeHash()
        result = 31 * result + chatWithState.hashCode()
        return result
    }
}
