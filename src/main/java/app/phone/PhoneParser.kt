/*
 * Splits a whole input string into two captured digit parts using one of three regexes. Anything
 * that does not match fully, or does not yield exactly two capture groups, gives null.
 */
package app.phone

import kotlin.Pair

object PhoneParser {
    val PLAIN_PATTERN: Regex = Regex("(\\d{3})")
    val DASHED_PATTERN: Regex = Regex("(\\d{3})-(\\d{3})")
    val GROUPED_PATTERN: Regex = Regex("(\\d{3})(\\d{3})")

    fun parsePhone(input: String, pattern: Regex): Pair<String, String>? {
        val match = pattern.matchEntire(input)
        val groupCount = match?.groups?.size
       // The groups list also holds the whole match, so a size of 3 means two capture groups;
       // PLAIN_PATTERN has one group and so always returns null.
       return if (match == null || groupCount == null || groupCount != 3) {
            null
        } else {
            var part1 = match.groups[1]?.value ?: ""
            var part2 = match.groups[2]?.value ?: ""
            part1.forEach {
                if(!it.isDigit()) return null
            }
            part2.forEach {
                if(!it.isDigit()) return null
            }
            // Example: "123-456" with DASHED_PATTERN gives ("123", "456").
            return part1 to part2
        }
    }
}
