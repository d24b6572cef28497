/*
 * Handles button clicks on the filter sheet by callbackId. Id 0 asks for confirmation through a
 * reset dialog, and any other id starts collecting FilterStateCollector for the sheet's view
 * model.
 */
package app.filter

import android.view.View

import androidx.lifecycle.viewModelScope

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import kotlinx.coroutines.launch

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment

import app.ranking2.DialogClickListener
import app.ui.AlertDialogBuilder

class EventFilterClickListener(private val fragment: EventFilterBottomSheetFragment, private val callbackId: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (callbackId != 0)
            fragment.viewModel.apply {
                // viewModelScope ties the collection to the view model, so it is cancelled when
                // the view model is cleared, not when the sheet's view goes away.
                viewModelScope.launch { FilterStateCollector(this@apply).collect() }
            }
        else
            AlertDialogBuilder(fragment.requireContext()).apply {
                setIcon(R.drawable.ic_reset, null)
                setTitle(R.string.ranking_filters_reset_title)
                setMessage(R.string.ranking_filters_reset_message)
                // OK is handled by DialogClickListener 11 on the fragment, and the cancel button
                // is given no listener.
                setPositiveButton(R.string.general_ok, DialogClickListener(11, fragment))
                setSecondaryButton(R.string.general_cancel, null)
                show()
            }
    }
}
