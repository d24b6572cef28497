/*
 * Holds a sender's display name and optional image, and compares and hashes them by both values.
 */
package app.chat.content

import app.model2.ImageMeta

data class ChatMessageSenderData(
    val displayName: String,
    val imageMeta: ImageMeta?
)
