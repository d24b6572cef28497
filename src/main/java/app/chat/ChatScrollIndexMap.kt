package app.chat

/**
 * The scroll position of each carousel of one message list, by carousel id, so a carousel that is
 * bound again returns to the item the user left it at.
 */
class ChatScrollIndexMap {
    val indexes = HashMap<String, Int>()
}
