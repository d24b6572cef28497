package participant.detail

/** The participant's overall rank and the number of participants ranked with it (null if unknown). */
data class ParticipantRank(val rank: Int?, val rankCategoryTotal: Int?)
