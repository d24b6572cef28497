package app.main

import app.settings2.AppPreferences
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Resolve whether the newsletter subscription prompt should be shown to the
 * user. Drops the prompt silently when the user is already subscribed or
 * has snoozed it.
 *
 * The body reads as a flat sequence:
 *   1. Bail unless the user is signed in ([AppPreferences.isLoggedIn]).
 *   2. Fetch the current profile, bail if there is none.
 *   3. Bail if the profile already has the newsletter on.
 *   4. Bail if the stored "remind later" time has not passed yet.
 *   5. Bail if less than two minutes have passed since
 *      [StartupViewModel.startTimeMillis].
 *   6. Otherwise: set `loadingState = true` to surface the prompt.
 */
internal suspend fun newsletterPromptCoroutine(viewModel: StartupViewModel) {
    if (!AppPreferences.isLoggedIn()) return

    // Current profile; nothing to prompt without one.
    val profile = viewModel.profileRepository.getProfile() ?: return
    // Either flag being on counts as subscribed; a null eventSettings falls through to the profile
    // flag.
    if (profile.eventSettings?.newsletter == true || profile.newsletter) return

    // Check the "remind later" timestamp — show again if now is past the
    // stored time, OR if none was persisted yet (defaults to 0L).
    val now = ZonedDateTime.now()
    // An unset preference reads as 0L, the epoch, so any current time is after it and the prompt
    // is not held back.
    val remindLaterTime =
        ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(
                AppPreferences.defaultPreferences
                    .getLong("newsletter_remind_later_time", 0L)
            ),
            ZoneId.systemDefault()
        )
    // Equal times also bail; the prompt shows only strictly after the stored time.
    if (!now.isAfter(remindLaterTime)) return

    // Only prompt once at least two minutes have passed since the start time.
    val minimumShowTime = TimeUnit.MINUTES.toMillis(2)
    // Example: started at 1000 ms and now at 100000 ms gives 99000 ms, under 120000 ms, so no
    // prompt yet.
    val timeVisible = Date().time - viewModel.startTimeMillis
    if (timeVisible < minimumShowTime) return

    // All checks passed: surface the prompt.
    viewModel.loadingState.value = true
}
