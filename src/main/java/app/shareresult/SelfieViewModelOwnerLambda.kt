/*
 * Returns, by index, one of the hosting activity's view-model pieces for the selfie fragment: its
 * store (0), default creation extras (1) or default provider factory (any other index).
 */
package app.shareresult

import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

class SelfieViewModelOwnerLambda(
    private val fragment: ScreenSlideShareResultSelfieFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
