/*
 * Routes the button clicks of several dialogs through one DialogInterface.OnClickListener: the
 * integer method picks the action, and target carries the object it acts on, cast only at click
 * time. A mismatched method and target therefore fails with a ClassCastException only when the
 * button is pressed. Actions include clearing ranking filters or start numbers, placing an offline
 * order, deleting a selfie, confirming settings or profile dialogs, running a plain callback and
 * requesting location permission.
 */
package app.ranking2

import android.content.DialogInterface
import androidx.core.os.bundleOf
import app.event.model.EventFilter
import app.model2.ShopProduct
import jalvivel.ShopProductViewHolder
import purchase.ShopProductClickListener
import selfie.action.deleteSelfie
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment

class DialogClickListener(private val method: Int, private val target: Any?) :
    DialogInterface.OnClickListener {

    /**
     * The offline purchase confirm button: quantity (position) and product go to the holder's
     * ShopProductClickListener, which places the order.
     */
    constructor(holder: ShopProductViewHolder, position: Int, product: ShopProduct) : this(1, ShopProductClickListener(holder, position, product))

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (method) {
            // Setting an empty map drops every selected ranking filter value at once.
            0 -> (target as RankingFilterFragment).viewModel.filterValues.value = emptyMap()
            1 -> (target as ShopProductClickListener).onClick(dialog as DialogInterface, which)
            2 -> {
                val fragment = target as SelfieActionBottomSheetFragment
                val bundle = bundleOf("extra_selfie_id" to fragment.args.selfieId)
                // The parent learns the removed selfie id through the selfie_removed result before
                // the view model is asked to delete it.
                fragment.parentFragmentManager.setFragmentResult("selfie_removed", bundle)
                fragment.viewModel.deleteSelfie(fragment.args.selfieId)
            }
            3 -> (target as SettingsFragment).viewModel.onConfirmed()
            4 -> {
                // A null target makes this case a no-op because of the safe call.
                @Suppress("UNCHECKED_CAST")
                (target as (() -> Unit)?)?.invoke()
            }
            5 -> (target as SettingsEditProfileStartNumberFragment).startNumberViewModel.clearStartNumber()
            // Cases 6 and 7 reach library internals under R8 names: DialogClickListenerLeftOut.kt.
            8 -> (target as ProfileFragment).viewModel.onConfirmed()
            9 -> (target as ProfileStartNumberBottomSheetFragment).viewModel.clearStartNumber()
            // The answer arrives in the fragment's permission-result callback under request code
            // 3.
            10 -> (target as com.garnoro.close.ui.chat.ChatFragment).requestPermissions(
                arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                3
            )
            else -> {
                // Taken for any method value not matched above; it collapses every expanded filter
                // group and resets the event filter to its defaults.
                val fragment = target as EventFilterBottomSheetFragment
                fragment.adapter.expandedKeys.clear()
                fragment.viewModel.currentFilter.value = EventFilter()
            }
        }
    }
}
