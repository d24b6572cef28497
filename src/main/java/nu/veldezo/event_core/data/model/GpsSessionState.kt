/*
 * Two GPS session states, and without @Json names Moshi uses the constant names.
 */
package nu.veldezo.event_core.data.model

enum class GpsSessionState {
    Started,
    Paused
}
