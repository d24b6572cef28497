package app.util

/** The latest values of four combined sources, in the order they were combined. */
data class ParticipantSnapshot<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
