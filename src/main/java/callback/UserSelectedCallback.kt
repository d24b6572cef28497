package callback

/**
 * Callback the chat users view holds for a user picked from its list.
 */
interface UserSelectedCallback
