package app.shortcut

/**
 * Receives the shortcut whose row was clicked in the [ShortcutAdapter] list.
 */
typealias ShortcutListCallback = (Any?) -> Unit
