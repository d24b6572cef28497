package nu.veldezo.event_core.feature.newsletter

import android.os.Bundle

/**
 * Arguments of the newsletter sheet, as put by NewsletterPopupAction and
 * NewsletterBottomSheetAction; both flags default to false when absent.
 */
data class NewsletterBottomSheetFragmentArgs(
    val isFromProfile: Boolean = false,
    val isGeneralUpdate: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsletterBottomSheetFragmentArgs {
            bundle.classLoader = NewsletterBottomSheetFragmentArgs::class.java.classLoader
            return NewsletterBottomSheetFragmentArgs(
                isFromProfile = bundle.getBoolean("isFromProfile", false),
                isGeneralUpdate = bundle.getBoolean("isGeneralUpdate", false),
            )
        }
    }
}
