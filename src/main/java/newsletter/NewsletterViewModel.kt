/*
 * Holds the newsletter sheet's state: the observed profile flow, a dismissed flag exposed through
 * ColorResolver.toLiveData, and two actions. dismissNotNow tracks the not-now event and sets the
 * flag at once. signUp launches NewsletterPopupCoroutine, which shows loading, requests the
 * newsletter update and sets the flag only when data comes back. The init block rejects navigation
 * arguments that are present but null.
 */
package newsletter

import analytics.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.eventfilter.RoleSelectionTracker
import app.repository.ProfileRepository
import app.viewmodel.BaseViewModel
import analytics.EventProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.util.ColorResolver
import nu.veldezo.event_core.data.model.Profile

class NewsletterViewModel(
    handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val analytics: RoleSelectionTracker,
) : BaseViewModel() {

    init {
        // Navigation arguments that are present must not be null
        if (handle.contains("isFromProfile") && handle.get<Boolean>("isFromProfile") == null) {
            throw IllegalArgumentException("Argument \"isFromProfile\" of type boolean does not support null values")
        }
        if (handle.contains("isGeneralUpdate") && handle.get<Boolean>("isGeneralUpdate") == null) {
            throw IllegalArgumentException("Argument \"isGeneralUpdate\" of type boolean does not support null values")
        }
    }

    val profile: Flow<Profile?> = profileRepository.observeProfile()

    val dismissedFlag = MutableLiveData<Boolean>()
    val dismissedState = ColorResolver.toLiveData(dismissedFlag)

    fun dismissNotNow() {
        analytics.sender.track(
            event = AnalyticsEvent("newsletter_popupclick_not_now_newsletter", EventProperties(null, 3))
        )

        dismissedFlag.value = true
    }

    /**
     * Turns the newsletter on for the profile; the sheet closes once the update returns data.
     */
    fun signUp() {
        // The launched coroutine is cancelled along with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch(block = NewsletterPopupCoroutine(this))
    }
}
