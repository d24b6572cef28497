package badge

/**
 * Style of the unread badges on the chat's bottom navigation, by style number.
 */
class BadgeStyle(val style: Int)
