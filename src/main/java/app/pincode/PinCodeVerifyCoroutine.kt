/*
 * Handles a complete entry after a 200 ms pause. A first entry is stored and the prompt asks for a
 * repeat. A differing repeat clears both entries and sets `mutableResults`. A matching repeat
 * launches the save.
 */
package app.pincode

import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun pinCodeVerifyCoroutine(
    viewModel: PinCodeViewModel,
    query: String,
) {
    delay(timeMillis = 200L)
    var firstPin = viewModel.firstPin
    var statusMessage = viewModel.statusMessage
    var mutableQuery = viewModel.mutableQuery
    // `firstPin` is read once before the pause, so the checks below use that snapshot.
    if (firstPin == null) {
        // First entry: remember it and ask for the confirmation entry
        viewModel.firstPin = query
        mutableQuery.value = ""
        statusMessage.value = R.string.settings_pin_code_status_second_entry
        return
    }
    if (firstPin != query) {
        // Confirmation differs: reset and start over
        statusMessage.value = R.string.settings_pin_code_status_no_match
        viewModel.mutableResults.value = true
        viewModel.firstPin = null
        mutableQuery.value = ""
        return
    }
    // Saving runs as its own coroutine in the view model scope, independent of this call's
    // completion.
    viewModel.viewModelScope.launch {
        pinCodeSaveCoroutine(viewModel, query)
    }
}
