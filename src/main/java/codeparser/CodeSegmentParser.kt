package codeparser

/**
 * Reads a pasted verification code: two segments of three digits, written "123-456" or "123456"
 * ([firstPattern], [secondPattern]); otherwise [regex] captures the digits of a single field.
 */
object CodeSegmentParser {
    val firstPattern = Regex("(\\d{3})-(\\d{3})")
    val secondPattern = Regex("(\\d{3})(\\d{3})")
    val regex = Regex("(\\d{1,3})")

    /** The two segments when the whole text matches [pattern], else null. */
    fun parseSegments(text: String, pattern: Regex): Pair<String, String>? {
        val match = pattern.matchEntire(text.trim()) ?: return null
        return Pair(match.groupValues[1], match.groupValues[2])
    }
}
