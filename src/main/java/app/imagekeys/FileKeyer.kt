package app.imagekeys

import B3.ListConverters
import B3.UriUtils
import N3.KeyContext
import ec.CollectionUtils
import n4.CacheFileWriter

class FileKeyer(val addLastModifiedToFileCacheKey: Boolean) : CacheKeyer {
    override fun key(value: Any, options: KeyContext): String? {
        val data = value as ListConverters
        // Returns null when the flag is off, for non-file schemes or for a URI without a path.
        if (!addLastModifiedToFileCacheKey) return null
        if (data.scheme != null && data.scheme != "file") return null
        val path = data.path ?: return null

        // Don't append the last modified parameter for Android assets.
        if (data.scheme == "file" && CollectionUtils.firstOrNull(UriUtils.pathSegments(data)) == "android_asset") return null
        if (path == null) return null

        val file = CacheFileWriter.toPath(path)
        val metadata = options.cache.metadataMemoryCacheKey(file)
        return "${data}-${metadata.lastModifiedMillis}"
    }
}
