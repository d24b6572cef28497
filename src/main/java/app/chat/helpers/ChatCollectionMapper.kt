package app.chat.helpers

import app.chat.content.ChatMessageContent
import app.model2.ChatMessage
import app.chat3.ChatMessageShopProductFull
import app.chat3.SurveyFull

class ChatCollectionMapper(val message: ChatMessage, val type: Int) : (Any?) -> Any? {

    // type 0 matches a message by uuid; otherwise wraps the message in a content item
    override fun invoke(value: Any?): Any? {
        return when (type) {
            // Returns a Boolean, fitting use as a predicate that finds the same message by uuid.
            0 -> (value as ChatMessage).uuid == message.uuid
            1 -> { val listFull: List<ChatMessageShopProductFull> = value as List<ChatMessageShopProductFull>
                val chatMessageContent = ChatMessageContent(message)
                chatMessageContent.shopProductFull =
                    listFull.firstOrNull()?.shopProductFullList?.firstOrNull(); chatMessageContent }
            else -> { val surveys: List<SurveyFull> = value as List<SurveyFull>
                val chatMessageContent = ChatMessageContent(message)
                // An empty survey list leaves webPage null.
                chatMessageContent.webPage = surveys.firstOrNull(); chatMessageContent }
        }
    }
}
