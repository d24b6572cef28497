package nu.veldezo.event_core.data.model

import app.settings2.AppPreferences

enum class OnboardingPart(private val value: Int) {
    None(0),
    First(1),
    Second(2);

    // Returns the part to show after this one, or null when onboarding is done.
    fun getNextPart(profile: Profile?): OnboardingPart? {
        // Without a profile only the first part is shown, so None leads to First and anything else
        // ends.
        return if (profile == null) when (this) {
            None -> First
            else -> null
        } else if (AppPreferences.selectedRole != null) when (this) {
            None, First -> Second
            else -> null
        } else when (this) {
            None -> First
            First -> Second
            Second -> null
        }
    }

    /**
     * The number given to each constant, 0 to 2, kept separate from ordinal.
     */
    fun getValue() = value

    companion object
}
