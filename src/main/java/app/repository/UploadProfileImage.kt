package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Profile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun ProfileRepository.uploadProfileImage(imageBytes: ByteArray): Profile{

        // Wrap the image bytes in a request body
        val requestBody = imageBytes.toRequestBody("image/*".toMediaType())

        // hasActiveEvent is checked first, so activeEventId is read only when an event is active.
        val profile = if (!ActiveEventHolder.hasActiveEvent()) {
            profileApi.uploadAvatar(requestBody)
        } else {
            profileApi.uploadEventAvatar(requestBody, ActiveEventHolder.activeEventId())
        }

        saveProfile(profile, true)

        return profile
    }
