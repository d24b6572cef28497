/*
 * Marks GPS as enabled in the participants repository for the given timestamp value.
 */
package app.tracking

internal suspend fun MapViewModel.trackingTimestampJob(timestamp: Long) {
    participantsRepository.setGpsEnabled(timestamp, true)
}
