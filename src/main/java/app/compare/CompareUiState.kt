/*
 * Holds the participants the compare screen lists, with equality and copy from the data class.
 */
package app.compare

data class CompareUiState(
    val followedParticipants: List<*>
) {
    override fun toString(): String = "CompareToMyFavouritesUiState(followedParticipants=$followedParticipants)"
}
