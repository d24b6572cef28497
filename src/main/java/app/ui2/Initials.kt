package app.ui2

import java.util.Locale

/**
 * Takes the first letter of the first and last words. Blank input gives "?". Example: "ada king"
 * gives "AK".
 */
fun getInitials(name: String): String {
    var initials = "?"

    if (name.trim().isNotEmpty()) {
        // Splits on single spaces only, so inner double spaces give empty parts; Locale.ROOT keeps
        // the uppercase result the same in every locale.
        val nameParts = name.trim().split(" ")
        initials = nameParts[0][0].toString()

        if (nameParts.size > 1) {
            initials += nameParts[nameParts.size - 1][0]
        }
    }

    return initials.uppercase(Locale.ROOT)
}
