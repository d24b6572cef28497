package app.notifications

/**
 * Click callback of the notification row holders; it receives the clicked row's adapter position.
 */
fun interface NotificationActionCallback : (Int) -> Unit
