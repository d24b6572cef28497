package app.model2

import java.util.Date

/**
 * One day a purchased item is valid on (a multi-day ticket lists its days).
 */
data class Day(val date: Date)
