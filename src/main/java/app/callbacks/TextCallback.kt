package app.callbacks

/** Receives the text of an edited field (TextChangeListener's kind 2). */
typealias TextCallback = (String) -> Unit
