package notification

/**
 * Where a chat screen was opened from when a push notification led to it; passed to the chat
 * screen as a serializable extra.
 */
enum class NotificationSource {
    SERVER_OUTSIDE,
    IN_APP
}
