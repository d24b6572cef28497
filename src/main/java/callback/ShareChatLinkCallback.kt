package callback

/**
 * Callback the chat users view holds for its share-link row.
 */
interface ShareChatLinkCallback
