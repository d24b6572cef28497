package core

/**
 * How the SportID registration form is set up by the hosting app (provided through Koin): whether
 * the privacy and terms links are shown, and whether the country and gender dropdowns are left out.
 */
data class SportIdConfig(
    val privacyLinksEnabled: Boolean = false,
    val dropdownsDisabled: Boolean = false,
)
