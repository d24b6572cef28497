package app.version2

// Version made of major, minor and patch numbers, followed by any further numbers.
abstract class BinaryVersion(vararg val numbers: Int) {
    /**
     * Missing leading numbers read as -1, so a version with no numbers has major, minor and patch
     * all -1.
     */
    val major: Int = numbers.getOrElse(0) { -1 }
    val minor: Int = numbers.getOrElse(1) { -1 }
    val patch: Int = numbers.getOrElse(2) { -1 }

    // checks if the version is at least some values
    fun isAtLeast(major: Int, minor: Int, patch: Int) =
        when {
            // Compares major, then minor, then patch; e.g. 1.4.0 is at least 1.3.9 because minor 4
            // beats 3 before patch is looked at.
            this.major > major -> true
            this.major < major -> false

            this.minor > minor -> true
            this.minor < minor -> false

            else -> this.patch >= patch
        }

    // Numbers after the patch number.
    val components: List<Int> = when {
        // More than 1024 numbers makes construction throw, since this initializer runs with the
        // object.
        numbers.size > 1024 ->
            throw IllegalArgumentException(
                "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}."
            )

        // For 1.2.3.4.5 this yields [4, 5]; three or fewer numbers give an empty list.
        numbers.size > 3 -> (3..<numbers.size).map { numbers[it] }

        else -> listOf()
    }

    // equality means if Major, minor, patch and components match up.
    final override fun equals(other: Any?): Boolean {
        // Subclasses never equal each other even with identical numbers, because the runtime
        // classes must match.
        return other != null &&
                javaClass == other.javaClass &&
                this.major == (other as BinaryVersion).major &&
                this.minor == other.minor &&
                this.patch == other.patch &&
                this.components == other.components
    }

    // creates a hashcode
    final override fun hashCode(): Int {
        // Uses the same fields as equals, so equal versions always hash alike.
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + components.hashCode()
        return result
    }

    // Joins the numbers up to the first -1 with dots.
    final override fun toString(): String {
        // Stops at the first -1, so 1.-1.3 prints "1"; an empty or leading -1 prints "unknown".
        return numbers
            .takeWhile { it != -1 }
            .ifEmpty { return "unknown" }
            .joinToString(".")
    }


}
