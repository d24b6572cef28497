package app.main

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ranking.SenderHolder
import app.livedata.ErrorLiveData
import app.logging.Log2
import app.result.unwrap
import app.repository.registerTokenSuspend
import app.settings2.AppPreferences
import androidx.core.app.NotificationManagerCompat
import app.repository.EventRepository
import app.repository.GpsSessionRepository
import app.repository.NotificationRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.PushRepository
import app.repository.SettingsRepository
import app.startup.StartupStateResolver
import app.ui.AlertDialogBuilder
import app.usecase.UseCaseFactory
import app.util.ColorResolver
import app.viewmodel.BaseViewModel
import event.ActiveEventHolder
import com.google.firebase.messaging.FirebaseMessaging
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.Moshi
import com.garvizo.close.channel.sdk.CloseChannelController
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

class StartupViewModel(
    private val application: Application,
    internal val handle: SavedStateHandle,
    internal val pushTokenRepository: PushRepository,
    internal val profileRepository: ProfileRepository,
    internal val participantsRepository: ParticipantRepository,
    internal val eventRepository: EventRepository,
    internal val notificationsRepository: NotificationRepository,
    internal val settingsRepository: SettingsRepository,
    internal val gpsLiveTrackingRepository: GpsSessionRepository,
    internal val sessionManager: UseCaseFactory,
    internal val appConfig: StartupStateResolver,
    internal val moshi: Moshi,
    internal val analyticsTracker: SenderHolder
) : BaseViewModel() {
    internal val signedInState = ErrorLiveData(3)
    val signedInFlow = signedInState
    internal val profileState = ErrorLiveData(1)
    val profileFlow = profileState
    internal val participantsState = ErrorLiveData(3)
    val participantsFlow = participantsState
    internal val eventState = ErrorLiveData(3)
    val eventFlow = eventState
    /** The event as it is after a favourite toggle (eventSyncCoroutine); the saved-events and profile lists follow it. */
    internal val pushTokenState = ErrorLiveData(3)
    val pushTokenFlow = pushTokenState
    private val notificationState = ErrorLiveData(3)
    val notificationFlow = notificationState
    val loadingState = ErrorLiveData(1)
    val loadingFlow = loadingState
    private val errorState = ErrorLiveData(1)
    val errorFlow = errorState

    internal val profile = profileRepository.observeProfile().asLiveData().distinctUntilChanged()

    /** Whether a user is signed in, read again on each profile change (signing in or out changes it). */
    val isLoggedIn = profile.map { AppPreferences.isLoggedIn() }

    internal val pendingState = ErrorLiveData(1)
    val pendingFlow = pendingState

    private val pushToken = (profile.switchMap { liveData { emit(AppPreferences.defaultPreferences.getString("push_token", null)) } }).distinctUntilChanged()
    internal val trackingState = (gpsLiveTrackingRepository.observeSession().asLiveData().map { it?.state }).distinctUntilChanged()
    internal val participantsSource = participantsRepository.observeFollowingParticipants()
    /**
     * 5000L is handed to asLiveData together with viewModelScope's context when the
     * participants flow becomes live data.
     */
    internal val participants = participantsSource.asFlow().asLiveData(viewModelScope.coroutineContext, 5000L)

    // A state that cannot be parsed is treated as absent
    internal val startupState = handle.get<String>("startup_state")?.let { json ->
        try {
            // Any parse failure, not only malformed JSON, leaves the startup state null instead of
            // failing construction of the view model.
            moshi.adapter(StartupState::class.java).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Taken once when the view model is built, so it marks creation time rather than the moment
     * any step of the startup flow runs.
     */
    internal val startTimeMillis = Date().time

    init {
        viewModelScope.launch { observeStateCoroutine() }
    }

    val startupCallback = StartupCallback(0)

    /**
     * The refresh result is unwrapped instead of ignored.
     */
    suspend fun syncProfile() {
        profileRepository.refreshProfile().unwrap()
    }

    suspend fun registerPushToken() {
        pushTokenRepository.savePushToken(AppPreferences.defaultPreferences.getString("push_token", null).orEmpty()).unwrap()
    }

    suspend fun onSignedIn(isReturning: Boolean) {
        analyticsTracker.sender.firebaseAnalytics.setUserProperty("signed_in", true.toString())
        // An absent stored token is sent as an empty string instead of skipping registration.
        registerPushToken()

        if (isReturning) syncProfile()

        // Marked signed in only after the push token is registered and, for a returning user, the
        // profile is synced; if either of those throws, the flag stays unset.
        AppPreferences.setSignedIn(true)

        // Creates the install identifier once and keeps it afterwards
        AppPreferences.shouldBackupPreferences.apply {
            // Only written when no identifier exists yet, so later sign-ins keep the first value
            // instead of replacing it.
            if (getString("unique_identifier", null) == null) {
                UUID.randomUUID().toString()?.let { identifier ->
                    edit { ColorResolver.putPair(this, "unique_identifier" to identifier) }
                }
            }
        }.also {
            // Logs the stored value after the possible write, so it shows the identifier actually
            // kept, not only a newly generated one.
            Log2.d("UUID: %s", it.getString("unique_identifier", null))
        }
        // Runs after the identifier exists, so the session setup can read it.
        sessionManager.initialize(true)

        // Starts the startup flow last, once the signed-in flag, identifier and session are all in
        // place.
        startStartupFlow()
        // The startup state is handed on again, so the lists that refresh on it (events overview,
        // search) load once more now that requests carry the install's identifier.
        deeplink.value?.let { deeplink.value = it }
    }

    fun registerPush() {
        val closeController = CloseChannelController.getInstance(application)
        // FirebaseMessaging.getInstance throws IllegalStateException when Firebase has not been
        // initialised; that case is logged and push registration is skipped instead of crashing.
        try {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) closeController.registerPushInfo(task.result, NotificationManagerCompat.from(application).areNotificationsEnabled(), { })
                }
        } catch (e: IllegalStateException) {
            Log2.e(e)
            Log2.d("Please setup firebase first, before you can register push")
        }
    }

    fun onPushMessage(message: NotificationManagerCompat) {
        viewModelScope.launch { saveProfileSettingsJob(message) }
    }

    fun onNotificationAction(eventId: Long, action: NotificationAction?) {
        // The action is emitted even when there is no event to load.
        errorState.value = action
        // -1 means no event id was given, so nothing is loaded.
        if (eventId != -1L) {
            viewModelScope.launch { eventLoadCoroutine(this@StartupViewModel, eventId) }
        }
    }

    fun toggleFavourite(context: Context, event: Event) {
        // Removing a favourite needs confirmation through a dialog, while adding one starts the
        // sync at once.
        if (event.isFavorite) {
            AlertDialogBuilder(context).run {
                setMessage(R.string.event_remove_from_favourites_dialog_message)
                setTitle(R.string.event_remove_from_favourites_dialog_title)
                setSecondaryButton(R.string.general_ok, { _, _ -> viewModelScope.launch { eventSyncCoroutine(this@StartupViewModel, event) } })
                setNeutralButton(context.getString(R.string.cancel)) { _, _ -> }
                show()
            }
        } else {
            viewModelScope.launch { eventSyncCoroutine(this@StartupViewModel, event) }
        }
    }

    fun unfollowParticipant(context: Context, participant: Participant, needsReAuth: () -> Unit) {
        // Unfollowing is confirmed through a dialog; dismissing it with cancel calls needsReAuth.
        // A participant not yet followed is synced straight away.
        if (participant.isFollowing) {
            AlertDialogBuilder(context).run {
                setMessage(R.string.participant_unfollow_dialog_message)
                setTitle(R.string.general_unfollow)
                setSecondaryButton(R.string.general_ok, { _, _ -> viewModelScope.launch { participantSyncCoroutine(this@StartupViewModel, participant) } })
                setNeutralButton(context.getString(R.string.cancel)) { _, _ -> needsReAuth() }
                show()
            }
        } else {
            viewModelScope.launch { participantSyncCoroutine(this@StartupViewModel, participant) }
        }
    }

    fun startStartupFlow() {
        viewModelScope.launch { pushTokenCoroutine(this@StartupViewModel) }
    }

    /** Records which app was launched, as the analytics user property "app_name". */
    fun trackAppLaunch(appName: String) {
        analyticsTracker.sender.firebaseAnalytics.setUserProperty("app_name", appName)
    }

    /** The startup state of the last handled deep link; the event lists refresh on it. */
    val deeplink = MutableLiveData<StartupState>()

    /** Resolves the startup state from the launch intent's deep link or event id, then hands it on. */
    fun handleDeepLink(intent: Intent, onResult: (StartupState) -> Unit) {
        viewModelScope.launch { deepLinkStartupCoroutine(intent) { deeplink.value = it; onResult(it) } }
    }

    /** Back from the background: a signed-in user's profile is refreshed. */
    fun onBackground() {
        viewModelScope.launch { conditionalSyncJob() }
    }

    /** Reloads the profile after it was edited elsewhere. */
    fun refreshProfile() {
        viewModelScope.launch { syncProfile() }
    }

    /** A forced refresh always syncs the profile; otherwise only a signed-in user's is synced. */
    fun refresh(force: Boolean = false) {
        viewModelScope.launch { if (force) syncProfile() else conditionalSyncJob() }
    }

    /** Emits when the current bottom-navigation tab is selected again, so its list can scroll back up. */
    val tabReselected = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val bottomBarVisible = MutableLiveData(true)

    /** Fired by the circuit breaker's close button (feature.ui.ClickHandler 1): the activity finishes. */
    val event = MutableLiveData<Unit>()

    fun setBottomBarVisible(visible: Boolean) {
        bottomBarVisible.value = visible
    }

    /** The confirm button of the remove-favourite dialog (FollowersClickListener kind 1). */
    fun confirmEvent(event: Event) {
        viewModelScope.launch { eventSyncCoroutine(this@StartupViewModel, event) }
    }

    /**
     * A followed participant's race is over (UiStateObserver kind 3): the GPS session is set up
     * afresh (initAwaitCoroutine, the GPS session repository's initialize); the cached participants stay.
     */
    fun initAfter() {
        viewModelScope.launch { initAwaitCoroutine() }
    }

    /** The confirm button of the unfollow dialog (FollowersClickListener kind 2). */
    fun confirmParticipant(participant: Participant) {
        viewModelScope.launch { participantSyncCoroutine(this@StartupViewModel, participant) }
    }


    /**
     * Selects the active event again (MainActivityHandler kind 7, after a profile change): fetches
     * it for the current user, makes the stored copy active and hands it to [onSelected].
     */
    fun selectEvent(onSelected: (Event) -> Any?) {
        val eventId = ActiveEventHolder.getEventId()
        viewModelScope.launch {
            eventRepository.fetchEvent(eventId)
            val event = eventRepository.getEvent(eventId) ?: return@launch
            ActiveEventHolder.setActiveEvent(event)
            onSelected(event)
        }
    }
}
