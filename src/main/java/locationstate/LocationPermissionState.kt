package locationstate

/** What the chat screen must do about the location permission. */
enum class LocationPermissionState {
    REQUEST
}
