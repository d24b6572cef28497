/*
 * Holds an image's width, height, format and raw bytes, and overrides equals, hashCode and
 * toString so the byte array is compared, hashed and printed by content.
 */
package com.garnoro.close.model.transfer

data class ImageData(val width: Long, val height: Long, val format: String, val imageData: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ImageData

        if (width != other.width) return false
        if (height != other.height) return false
        if (format != other.format) return false
        // Compares the bytes, because == on arrays only checks whether both are the same array.
        if (!imageData.contentEquals(other.imageData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + format.hashCode()
        // Hashing by content keeps images that equals treats as equal at the same hash code.
        result = 31 * result + imageData.contentHashCode()
        return result
    }

    override fun toString(): String {
        // contentToString lists every byte, so a large image yields a very long string.
        return "ImageData(width=$width, height=$height, format=$format, imageData=${imageData.contentToString()})"
    }
}
