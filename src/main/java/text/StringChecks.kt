package text

/** True when the text holds at least one character that is not whitespace. */
fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

/** Java-style holder of the same check, for callers that name the class. */
object StringChecks {
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = text.hasTextCheck()

    private fun CharSequence?.hasTextCheck(): Boolean = !isNullOrBlank()
}
