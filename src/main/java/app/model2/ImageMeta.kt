/*
 * Records where a downloaded image is stored, its pixel size, its format and when it was last
 * updated, keyed by an ImageKey. localPath and signature are read-only views of imagePath and
 * updatedAt. Every field takes part in equality and hashing.
 */
package app.model2

import java.util.Date

class ImageMeta(
    @JvmField val imageKey: ImageKey,
    @JvmField val width: Long,
    @JvmField val height: Long,
    @JvmField val format: String,
    @JvmField val imagePath: String,
    @JvmField val updatedAt: Date
) {

    /**
     * Returns imagePath as it is; no path conversion happens here.
     */
    val localPath: String get() = imagePath

    /** Glide cache signature: a re-downloaded image has a newer date. */
    val signature: Date get() = updatedAt
    /**
     * Because updatedAt is compared, the same key and path with a newer date is a different value,
     * in line with the cache signature.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageMeta) return false

        if (imageKey != other.imageKey) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (format != other.format) return false
        if (imagePath != other.imagePath) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageKey.hashCode()
        result=31*result+width.hashCode()
        result=31*result+height.hashCode()
        result=31*result+format.hashCode()
        result=31*result+imagePath.hashCode()
        result=31*result+updatedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageMeta(" +
                "imageKey=$imageKey, " +
                "width=$width, " +
                "height=$height, " +
                "format=$format, " +
                "imagePath=$imagePath, " +
                "updatedAt=$updatedAt)"
    }

}
