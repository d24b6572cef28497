/*
 * Holds state for two-step PIN entry: the pending first entry, a success flag and the string
 * resource of the current prompt. Each of the last two is exposed as a read-only `LiveData`.
 */
package app.pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.query.QueryViewModel
import app.repository.ProfileRepository
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

public class PinCodeViewModel(
    profileRepository: ProfileRepository,
) : QueryViewModel() {
    public val profileRepository: ProfileRepository

    // PIN from the first entry, awaiting confirmation
    public var firstPin: String? = null

    public val pinSetResult: MutableLiveData<Boolean>

    public val pinSetResultView: LiveData<Boolean>

    public val statusMessage: MutableLiveData<Int>

    public val statusMessageView: LiveData<Int>

    init {
        this.profileRepository = profileRepository
        pinSetResult = MutableLiveData<Boolean>()
        // `distinctUntilChanged` drops repeated equal values, so a second `true` after a success
        // is not delivered again.
        pinSetResultView = pinSetResult.distinctUntilChanged()
        // Starts on the first-entry prompt, so observers get a message before any input.
        statusMessage = MutableLiveData<Int>(R.string.settings_pin_code_status_first_entry)
        // This is the same object as `statusMessage`, only upcast to hide the setter.
        statusMessageView = statusMessage as LiveData<Int>
    }
}
