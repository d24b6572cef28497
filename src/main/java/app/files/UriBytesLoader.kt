/*
 * Loads a content URI fully into memory through the resolver of ActiveEventHolder.context, logging
 * failures through Log2 instead of throwing.
 */
package app.files

import android.net.Uri
import app.logging.Log2
import event.ActiveEventHolder

/**
 * Reads all bytes behind [uri]; returns null when it can't be opened or read.
 */
class UriBytesLoader {
    val uri: Uri
    constructor(uri: Uri) {
        this.uri = uri
    }

    suspend fun load(): ByteArray? {
        try {
            val resolver = ActiveEventHolder.context.contentResolver
            val inputStream = resolver.openInputStream(this.uri)
            // openInputStream can return null instead of throwing; that case returns null without
            // logging.
            if (inputStream == null) {
                return null
            }

            val bytes = try {
                inputStream.readBytes()
            } finally {
                // A failure on close is only logged, so bytes already read are still returned. A
                // read failure instead reaches the outer catch and yields null.
                try {
                    inputStream.close()
                } catch (closeException: Exception) {
                    Log2.e(closeException)
                }
            }
            return bytes
        } catch (e: Exception) {
            Log2.e(e)
        }
        return null
    }
}
