package app.race.ui

/** A value counts as valid when it is present and not blank. */
fun String?.isValid(): Boolean = !isNullOrBlank()
