package app.repository

// Extension function for ProfileRepository
internal suspend fun ProfileRepository.clearRemoteProfile() {
    // Only the remote profile is deleted; no local profile data is touched.
    profileApi.deleteProfile()
}
