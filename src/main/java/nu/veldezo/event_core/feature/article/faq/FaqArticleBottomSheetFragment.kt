/*
 * Shows a bottom sheet that tints its progress bar with the active event's colours and launches a
 * coroutine once the view exists. The dialog is set up so a sheet dragged down from expanded hides
 * instead of resting collapsed.
 */
package nu.veldezo.event_core.feature.article.faq

import app.dispatch2.FragmentBindingCleanup
import extensions.viewBinding
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import event.ActiveEventHolder
import faqarticle.FaqArticleBottomSheetBinder
import faqarticle.FaqArticleCoroutine

@AndroidEntryPoint
class FaqArticleBottomSheetFragment : Hilt_FaqArticleBottomSheetFragment() {
    private val binding by viewBinding(FaqArticleBottomSheetBinder, FragmentBindingCleanup(22))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast only holds while the inherited onCreateDialog returns a BottomSheetDialog; any
        // other dialog type throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        behavior.skipCollapsed = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep layout changes in this container from animating its parents.
        binding.contentContainer.layoutTransition.setAnimateParentHierarchy(false)

        binding.progressBar.indeterminateTintList = ActiveEventHolder.tintList()

        // Launched in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed, not when only its view is torn down.
        lifecycleScope.launch(block = FaqArticleCoroutine(2, null))
    }
}
