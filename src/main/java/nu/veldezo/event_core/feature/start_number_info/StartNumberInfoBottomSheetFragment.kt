/*
 * Shows start number information in a bottom sheet that opens fully expanded, and tints the
 * title's links with the active event's primary color once its view exists.
 */
package nu.veldezo.event_core.feature.start_number_info

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding2.StartNumberInfoBottomSheetBindingFactory
import event.ActiveEventHolder
import extensions.viewBinding

class StartNumberInfoBottomSheetFragment : Hilt_StartNumberInfoBottomSheetFragment() {

    private val binding by viewBinding(StartNumberInfoBottomSheetBindingFactory)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the inherited dialog to be a BottomSheetDialog; with skipCollapsed,
        // dragging down hides the sheet instead of stopping at a collapsed height.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // contentLayout must already have a LayoutTransition, or this call throws.
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)

        binding.titleText.setLinkTextColor(ActiveEventHolder.primaryColor())
    }
}
