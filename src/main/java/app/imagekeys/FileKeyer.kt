/*
 * Builds a Coil cache key for local file URIs that appends the file's last-modified time, so the
 * key changes when the file changes; it returns null when the option is off, for other schemes,
 * for a missing path, or for android_asset files.
 */
package app.imagekeys

import coil3.Uri
import coil3.key.Keyer
import coil3.pathSegments
import coil3.request.Options
import okio.Path.Companion.toPath

class FileKeyer(val addLastModifiedToFileCacheKey: Boolean) : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String? {
        if (!addLastModifiedToFileCacheKey) return null
        // A URI with no scheme is treated as a plain file path.
        if (data.scheme != null && data.scheme != "file") return null
        val path = data.path ?: return null

        // Don't append the last modified parameter for Android assets.
        if (data.scheme == "file" && data.pathSegments.firstOrNull() == "android_asset") return null
        if (path == null) return null

        val file = path.toPath()
        val metadata = options.fileSystem.metadata(file)
        return "${data}-${metadata.lastModifiedAtMillis}"
    }
}
