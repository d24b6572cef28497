package app.logging

/** Receiver of log messages, one line each. */
interface MessageLogger {
    fun appendln(message: String)
}
