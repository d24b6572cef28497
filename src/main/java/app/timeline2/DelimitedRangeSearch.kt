/*
 * Finds the earliest place where any of several delimiter strings occurs in a character sequence,
 * starting at a given index, and can be called as a plain two-argument function.
 */
package app.timeline2

/** Finds the first of the given Strings in [delimiters] at or after startIndex and returns its index and length. */
class DelimitedRangeSearch(private val delimiters: List<String>) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        // A single delimiter goes straight to indexOf; otherwise every position is tried in turn.
        return if (delimiters.size == 1) {
            val delimiter = delimiters.first()
            val index = sequence.indexOf(delimiter, startIndex, ignoreCase = false)
            if (index >= 0) index to delimiter else null
        } else {
            // Positions run from startIndex, clamped to zero, up to and including the sequence
            // length; an empty delimiter list never matches and gives null.
            val range = startIndex.coerceAtLeast(0)..sequence.length
            if (sequence is String) {
                // At each position the first delimiter in list order that matches wins, so ["a",
                // "ab"] on "xab" gives index 1 with length 1.
                range.firstNotNullOfOrNull { currentIndex ->
                    val matchingString = delimiters.firstOrNull { delimiter ->
                        delimiter.regionMatches(0, sequence as String, currentIndex, delimiter.length, ignoreCase = false)
                    }
                    if (matchingString != null) currentIndex to matchingString else null
                }
            } else {
                range.firstNotNullOfOrNull { currentIndex ->
                    val matchingString = delimiters.firstOrNull { delimiter ->
                        delimiter.regionMatches(0, sequence, currentIndex, delimiter.length, ignoreCase = false)
                    }
                    if (matchingString != null) currentIndex to matchingString else null
                }
            }
        }?.let { (index, delimiter) -> index to delimiter.length }
    }
}
