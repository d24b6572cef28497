/*
 * Holds the profile screen's state and user events. Click handlers log an analytics event and fire
 * a LiveData that the view observes. Load methods launch a job in viewModelScope, and the jobs
 * write back into isLoading, activities, participants, nextOnboardingPart and pendingNavigation.
 * Creating the view model immediately starts an onboarding load through init, so these fields must
 * be initialised before init runs; declaring them above init ensures this.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventProperties
import analytics.AnalyticsEvent
import app.settings2.AppPreferences
import event.ActiveEventHolder
import app.livedata.ErrorLiveData
import app.event.EventQueue
import app.ranking.SenderHolder
import app.repository.ProfileRepository
import app.ui.compose.DefaultValueFactory
import app.util.ColorResolver
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.OnboardingPart

class ProfileViewModel(
    val profileRepository: ProfileRepository,
    val analytics: SenderHolder,
) : BaseViewModel() {

    /**
     * Each event source is paired with a LiveData view built by ColorResolver.toLiveData;
     * observers use the Live field while producers write to the source.
     */
    val activityClicks = EventQueue<Unit>(3)
    val activityClicksLive: LiveData<Unit> = ColorResolver.toLiveData(activityClicks)
    private val logoutClicks = MutableLiveData<Unit>()
    val logoutClicksLive: LiveData<Unit> = ColorResolver.toLiveData(logoutClicks)
    @JvmField val refreshRequests = EventQueue<Boolean>(3)
    val refreshRequestsLive: LiveData<Boolean> = ColorResolver.toLiveData(refreshRequests)
    @JvmField val shareClicks = EventQueue<Unit>(3)
    val shareClicksLive: LiveData<Unit> = ColorResolver.toLiveData(shareClicks)
    @JvmField val editClicks = EventQueue<Unit>(3)
    val editClicksLive: LiveData<Unit> = ColorResolver.toLiveData(editClicks)
    @JvmField val helpClicks = EventQueue<Unit>(3)
    val helpClicksLive: LiveData<Unit> = ColorResolver.toLiveData(helpClicks)
    @JvmField val onboardingClicks = EventQueue<Unit>(3)
    val onboardingClicksLive: LiveData<Unit> = ColorResolver.toLiveData(onboardingClicks)
    @JvmField val detailClicks = EventQueue<Unit>(3)
    val detailClicksLive: LiveData<Unit> = ColorResolver.toLiveData(detailClicks)
    private val connectClicks = MutableLiveData<Unit>()
    val connectClicksLive: LiveData<Unit> = ColorResolver.toLiveData(connectClicks)
    private val settingsClicks = MutableLiveData<Unit>()
    val settingsClicksLive: LiveData<Unit> = ColorResolver.toLiveData(settingsClicks)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The Live aliases refer to the same mutable objects, not read-only copies, so anything
     * holding them can also write.
     */
    val isLoadingLive = isLoading
    /**
     * Converted from the repository's flow with asLiveData, so it collects only while it has
     * active observers.
     */
    val profile = profileRepository.observeProfile().asLiveData()
    /**
     * Null until the first successful load; the load jobs leave the old value in place when a
     * fetch returns no data.
     */
    val activities = MutableLiveData<List<*>?>()
    val activitiesLive = activities
    val participants = MutableLiveData<List<*>?>()
    val participantsLive = participants
    val nextOnboardingPart: ErrorLiveData = ErrorLiveData(1)
    val nextOnboardingPartLive = nextOnboardingPart
    val pendingNavigation: ErrorLiveData = ErrorLiveData(3)
    val pendingNavigationLive = pendingNavigation

    init {
        // Runs on construction, so every new view model starts a non-immediate onboarding load
        // when AppPreferences.canLoadProfile() allows it.
        refreshProfile()
    }

    fun refreshProfile() {
        @Suppress("UNCHECKED_CAST")
        loadOnboarding(false, DefaultValueFactory(1) as () -> Unit)
    }

    fun onConnectClick() {
        analytics.sender.track(AnalyticsEvent(
            name = "profile_click_connect_start_number",
            properties = EventProperties(),
        ))
        ColorResolver.fire(connectClicks)
    }

    fun onLogoutClick() {
        analytics.sender.track(AnalyticsEvent(
            name = "profile_click_logout",
            properties = EventProperties(),
        ))
        ColorResolver.fire(logoutClicks)
    }

    /** The "yes" of the log-out dialog: logs out while [isLoading] is set. */
    fun onConfirmed() {
        // The coroutine is cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch {
            isLoading.value = true
            app.repository.LogoutJob.logout(profileRepository)
            isLoading.value = false
        }
    }

    fun onSettingsClick() {
        analytics.sender.track(AnalyticsEvent(
            name = "profile_click_settings",
            properties = EventProperties(),
        ))
        ColorResolver.fire(settingsClicks)
    }

    fun loadParticipants() {
        viewModelScope.launch {
            ParticipantsLoadJob(this@ProfileViewModel).execute()
        }
    }

    /**
     * When AppPreferences.canLoadProfile() is false nothing is launched, loading is never shown and
     * the callback is never called.
     */
    fun loadOnboarding(immediate: Boolean, onAllServicesInitialized: () -> Unit) {
        // An immediate value of true toggles isLoading directly; false goes through showLoading
        // and hideLoading.
        if (AppPreferences.canLoadProfile()) {
            viewModelScope.launch {
                OnboardingLoadJob(immediate, this@ProfileViewModel, onAllServicesInitialized).execute()
            }
        }
    }

    fun trackProfileView(authenticated: Boolean) {
        val holder = ActiveEventHolder
        // The sentinel -1 and an empty event name both become null. For example, id 42 with name
        // "" sends event_id "42" and event_name null, with signed_in "true" or "false".
        val eventIdStr = holder.getEventId().let { if (it == -1L) null else it.toString() }
        val eventNameStr = holder.getEventName().let { if (it.length > 0) it else null }
        val params = mapOf(
            "signed_in" to authenticated.toString(),
            "event_id" to eventIdStr,
            "event_name" to eventNameStr,
        )
        analytics.sender.track(AnalyticsEvent(
            name = "profile_view",
            properties = EventProperties(params),
        ))
    }
}
