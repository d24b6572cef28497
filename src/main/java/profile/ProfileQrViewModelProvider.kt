package profile

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment

/** Supplies the activity-scoped view model store, extras and factory, or the fragment itself, by [kind]. */
class ProfileQrViewModelProvider(val fragment: ProfileQrBottomSheetFragment, val kind: Int) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 to 2 use the activity, so the view model is shared with other fragments of
            // that activity.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
