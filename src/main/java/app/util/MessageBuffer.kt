/*
 * Collects logged messages in memory, each followed by a newline.
 */
package app.util

import app.logging.MessageLogger

class MessageBuffer: MessageLogger {
    val buffer = StringBuffer()

    override fun appendln(message: String) {
        buffer.append("$message\n")
    }
}
