package core

/**
 * The hosting app's own privacy policy and terms URLs (provided through Koin); a null URL falls
 * back to the bundled string resource.
 */
data class LegalUrls(
    val privacyPolicyUrl: String? = null,
    val termsConditionsUrl: String? = null,
)
