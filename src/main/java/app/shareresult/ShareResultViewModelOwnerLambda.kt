/*
 * Returns, by index, the activity's view-model store (0), creation extras (1) or provider factory
 * (2). Any other index returns the fragment's arguments, and throws IllegalStateException when
 * those are null.
 */
package app.shareresult

import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class ShareResultViewModelOwnerLambda(
    private val fragment: ShareResultFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else ->
            fragment.arguments
                ?: throw java.lang.IllegalStateException("Fragment $fragment has null arguments")
    }
}
