/*
 * Holds the state of the multi-page profile setup: the current page index, the selected role and
 * two one-shot events. Pages move forward through advancePage. On the last page, it either saves
 * the role first when an event is active, or fires skip straight away.
 */
package app.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import event.ActiveEventHolder
import app.livedata.ErrorLiveData
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import app.settings2.AppPreferences
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileRole

class ProfileSetupViewModel3(val profileRepository: ProfileRepository, settingsRepository: SettingsRepository) : BaseViewModel() {
    public final var role: ProfileRole
    private final val mutablePageIndex: MutableLiveData<Int>
    public final val currentPage: LiveData<Int>
    private final val nextEvent: ErrorLiveData
    public final val nextEventView: ErrorLiveData
    public final val skipEvent: ErrorLiveData
    public final val skipEventView: ErrorLiveData

    /**
     * Each public LiveData is the same object as its private mutable counterpart, so observers of
     * one see writes made through the other.
     */
    init {
        var mutableLiveData = MutableLiveData<Int>(0)
        this.mutablePageIndex = mutableLiveData
        this.currentPage = mutableLiveData
        val errorLiveData = ErrorLiveData(3)
        this.nextEvent = errorLiveData
        this.nextEventView = errorLiveData
        // Starts from the stored role, or PARTICIPANT when none has been chosen.
        this.role = AppPreferences.selectedRole ?: ProfileRole.PARTICIPANT
        val errorLiveData2 = ErrorLiveData(3)
        this.skipEvent = errorLiveData2
        this.skipEventView = errorLiveData2
    }

    public final fun advancePage(isLastPage: Boolean) {
        if (isLastPage) {
            if (ActiveEventHolder.hasActiveEvent()) {
                // Skip is not fired here; the role-saving coroutine fires it only after the save
                // succeeds.
                viewModelScope.launch {
                    SetProfileRoleCoroutine.invoke(this@ProfileSetupViewModel3)
                }
                return
            }
            // The host's skip observer (ProfileSetupObserver 2) takes the event as a Boolean go signal.
            (skipEvent as MutableLiveData<Any?>).value = true
            return
        }
        // With no page value yet, page 0 is assumed, so the next page is 1; from page 2 it moves
        // to 3.
        setPage((currentPage.value ?: 0) + 1)
    }

    public final fun setPage(i: Int) {
        // Setting the page it already holds emits nothing to observers.
        if (mutablePageIndex.value != i) {
            this.mutablePageIndex.value = i
        }
    }
}
