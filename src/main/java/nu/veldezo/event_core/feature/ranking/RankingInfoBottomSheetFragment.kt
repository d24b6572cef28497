/*
 * Explains the ranking in a bottom sheet that opens fully expanded and tints its icons, badges and
 * close button in the active event's colors.
 */
package nu.veldezo.event_core.feature.ranking

import app.dispatch2.FragmentBindingCleanup
import app.layouts.RankingInfoBinding
import app.listeners.SimpleClickListener
import app.util.ColorResolver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import event.ActiveEventHolder
import android.app.Dialog
import android.os.Bundle
import android.view.View

class RankingInfoBottomSheetFragment : Hilt_RankingInfoBottomSheetFragment() {

    val binding by ColorResolver.viewBinding(this, RankingInfoBinding::bind, FragmentBindingCleanup(22))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.run {
            // skipCollapsed sends a dragged sheet straight to hidden. STATE_EXPANDED opens it at
            // full height instead of the peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Stops the container's layout transition from animating its parents, so changes
            // inside it animate without moving the sheet around it.
            container.layoutTransition.setAnimateParentHierarchy(false)

            firstRow.icon.imageTintList = ActiveEventHolder.primaryColorStateList()
            // Only the second row's icon uses the secondary color; every other tint in this block
            // uses the primary color.
            secondRow.icon.imageTintList = ActiveEventHolder.secondaryColorStateList()

            firstBadge.backgroundTintList = ActiveEventHolder.primaryColorStateList()
            firstIcon.imageTintList = ActiveEventHolder.primaryColorStateList()
            secondIcon.imageTintList = ActiveEventHolder.primaryColorStateList()

            secondBadge.backgroundTintList = ActiveEventHolder.primaryColorStateList()
            thirdIcon.imageTintList = ActiveEventHolder.primaryColorStateList()
            closeButton.setTextColor(ActiveEventHolder.primaryColor())

            closeButton.setOnClickListener(SimpleClickListener(1, this@RankingInfoBottomSheetFragment))
        }
    }
}
