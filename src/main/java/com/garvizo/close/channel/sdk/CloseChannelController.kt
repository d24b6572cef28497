/*
 * Serves as the entry point host apps call to register users and devices, list, add, delete and
 * open channels, and build channel fragments, passing each request and its callbacks on to the
 * injected ChannelMapper. Construction reads and checks the raw JSON config, builds the dependency
 * graph from it, injects the three services, restores a saved API token and starts startup work on
 * the IO dispatcher. The open and fragment methods load the channel first and only then put its
 * chat id and colors into an Intent for ChatActivity or a new ChannelFragment. Companion flags
 * track creation, opening and background state, and the transition timer sets the background flag
 * when no stop comes within three seconds.
 */
package com.garvizo.close.channel.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.URLUtil
import auth.CloseChannelSdk
import app.channel.ChannelMapper
import com.google.common.util.concurrent.b_2
import com.google.gson.Gson
import com.garnoro.close.model.transfer.EventTypeTranslationKey
import com.garnoro.close.ui.chat.ChatActivity
import app.di3.AppGraph
import di.DaggerAppComponent
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import prefs.SharedPrefsUtil
import app.chat5.AppUserService
import app.chat5.EventTypeTranslationSync
import version.VersionReader

/**
 * The constructor is private; instances come from the companion, which hands this constructor and
 * an Application to SingletonHolder.
 */
class CloseChannelController private constructor(internal val application: Application) {
    @Inject
    internal lateinit var appUserService: AppUserService
    @Inject
    internal lateinit var eventTypeService: EventTypeTranslationSync
    @Inject
    internal lateinit var closeChannelService: ChannelMapper
    /**
     * The timer and its task are kept so stopFragmentTransitionTimer can cancel a pending
     * background flag; each start replaces both.
     */
    private var activityTransitionTimer: Timer? = null
    private var activityTransitionTimerTask: TimerTask? = null

    init {
        isJustCreated = true
        // The config must be read first because the graph below is built from it; a missing or
        // invalid config throws CloseChannelException out of the constructor.
        val closeChannelConfig = readCloseChannelConfig()

        graph = DaggerAppComponent.appDependencies(application, closeChannelConfig)
        // Fills the lateinit services from the graph just stored; using any of them before these
        // three calls would throw UninitializedPropertyAccessException.
        CloseChannelController_MembersInjector.injectAppUserService(this, graph.appUserService)
        CloseChannelController_MembersInjector.injectEventTypeService(this, graph.eventTypeTranslationService)
        CloseChannelController_MembersInjector.injectCloseChannelService(this, graph.channelMappingService)

        // Restores a token saved earlier; a null or empty value leaves CloseChannelSdk.token
        // unchanged.
        SharedPrefsUtil.getPreferences(application).getString("com.garvizo.close.APP_USER_API_TOKEN", null)?.let { token ->
            if (token.isNotEmpty()) {
                CloseChannelSdk.token = token
            }
        }
        // Runs off the main thread so reads and the remote update don't block construction;
        // nothing waits for it, so it may still be running after the constructor returns.
        GlobalScope.launch(Dispatchers.IO) {
            val eventTypeMap = LinkedHashMap<EventTypeTranslationKey, String>().apply {
                eventTypeService.getAllNow().forEach { eventTypeTranslation ->
                    put(
                        EventTypeTranslationKey(eventTypeTranslation.eventType, eventTypeTranslation.label),
                        eventTypeTranslation.translation
                    )
                }
            }
            // Only a user already registered is sent to the server; with none, no update is made.
            appUserService.getRegisteredAppUser()?.let { appUser ->
                appUserService.updateAppUserRemotely(application, appUser)
            }
            NotificationUtils.createNotificationChannels(application)
            FirebaseConfiguration.setAnalyticsConfig(application)
        }
    }

    //region Channel Registration
    fun registerUser(uniqueId: String? = null, nickname: String? = null, onSuccess: (String) -> Unit, onFailure: ((Any) -> Unit)? = null) {
        closeChannelService.registerAppUser(uniqueId, nickname, onSuccess, onFailure)
    }
    //endregion

    //region Push Notification Registration
    fun registerPushInfo(token: String? = null, permissionGranted: Boolean, onSuccess: (Any) -> Unit, onFailure: ((Any) -> Unit)? = null) {
        closeChannelService.updateDeviceForSelf(token, permissionGranted, onSuccess, onFailure)
    }
    //endregion

    //region Gets Open Channels
    fun getChannels(onSuccess: (Any) -> Unit, onFailure: ((Any) -> Unit)? = null) {
        closeChannelService.loadChannels(onSuccess, onFailure)
    }
    //endregion

    //region Gets Channel Fragments
    fun getChannelMessagesFragment(channelId: String? = null, onSuccess: ((Any) -> Unit)? = null, onFailure: ((Any) -> Unit)? = null) {
        getChannelFragment(channelId, false, onSuccess, onFailure)
    }

    fun getChannelInfoFragment(channelId: String? = null, onSuccess: ((Any) -> Unit)? = null, onFailure: ((Any) -> Unit)? = null) {
        getChannelFragment(channelId, true, onSuccess, onFailure)
    }

    /**
     * Shared by both fragment getters, which differ only in isInfoSpace. Nothing is returned
     * directly: the fragment reaches the caller through onSuccess once loadChannel succeeds, and
     * errors go to onFailure unchanged.
     */
    private fun getChannelFragment(channelId: String?, isInfoSpace: Boolean, onSuccess: ((Any) -> Unit)?, onFailure: ((Any) -> Unit)?) {
        closeChannelService.loadChannel(
            channelId,
            onSuccess = { tempChatContent ->
                val chatId = tempChatContent.chatWithState.chat.id
                val backColor = b_2.e(application, tempChatContent.show)
                val textColor = b_2.e(application, tempChatContent.show).correspondingDarkOrLightColor
                val channelFragment = ChannelFragment.createInstance(
                    chatId,
                    isInfoSpace,
                    backColor,
                    textColor
                )
                onSuccess?.invoke(channelFragment)
            },
            onFailure = { chatError ->
                onFailure?.invoke(chatError)
            }
        )
    }
    //endregion

    //region Open Channels View
    fun openChannelMessagesView(activity: Activity, channelId: String? = null, onSuccess: (() -> Unit)? = null, onFailure: ((Any) -> Unit)? = null) {
        val intent = Intent(application, ChatActivity::class.java)
        // The info_space extra selects the messages side (false) or the info side (true) in
        // ChatActivity; openChannelInfoView sets true.
        intent.putExtra("info_space", false)
        openChannelView(activity, channelId, onSuccess, onFailure, intent)
    }

    fun openChannelInfoView(activity: Activity, channelId: String? = null, onSuccess: (() -> Unit)? = null, onFailure: ((Any) -> Unit)? = null) {
        val intent = Intent(application, ChatActivity::class.java)
        intent.putExtra("info_space", true)
        openChannelView(activity, channelId, onSuccess, onFailure, intent)
    }

    private fun openChannelView(activity: Activity, channelId: String?, onSuccess: (() -> Unit)?, onFailure: ((Any) -> Unit)?, intent: Intent) {
        // A weak reference keeps a slow load from holding a finished activity; if the activity is
        // gone when the load returns, nothing opens and onFailure gets INTERNAL_SDK_ERROR.
        val activityWR = WeakReference(activity)
        closeChannelService.loadChannel(
            channelId,
            onSuccess = { tempChatContent ->
                intent.putExtra("com.garnoro.close.CHAT_ID", tempChatContent.chatWithState.chat.id)
                intent.putExtra("com.garnoro.close.SHOW_BACKGROUND_COLOR", b_2.e(application, tempChatContent.show))
                intent.putExtra("com.garnoro.close.SHOW_FOREGROUND_COLOR", b_2.e(application, tempChatContent.show).correspondingDarkOrLightColor)
                val activityActivity = activityWR.get()
                if (activityActivity != null) {
                    // onSuccess runs as soon as startActivity is called, not when the new screen
                    // appears.
                    activityActivity.startActivity(intent)
                    onSuccess?.invoke()
                } else {
                    onFailure?.invoke(CloseChannelError.INTERNAL_SDK_ERROR)
                }
            },
            onFailure = onFailure
        )
    }
    //endregion

    //region Add and Delete Channels
    fun addChannel(closeCode: String, onSuccess: (Any) -> Unit, onFailure: ((Any) -> Unit)? = null) {
        closeChannelService.addChannel(closeCode, onSuccess, onFailure)
    }

    fun deleteChannel(channelId: String, onSuccess: (() -> Unit)? = null, onFailure: ((Any) -> Unit)? = null) {
        closeChannelService.deleteChannel(channelId, onSuccess, onFailure)
    }
    //endregion

    //region Channel Details
    fun storeChannelProperties(
        properties: MutableMap<String, String>,
        channelId: String? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((Any) -> Unit)? = null
    ) {
        closeChannelService.storeChannelProperties(properties, channelId, onSuccess, onFailure)
    }
    //endregion

    private fun readCloseChannelConfig(): CloseChannelConfig {
        val resources = application.resources
        // getIdentifier returns 0 when the app package has no raw resource named close_channel,
        // which is the missing-file case checked next.
        val resourceId = resources.getIdentifier("close_channel", "raw", application.packageName)
        if (resourceId == 0) throw CloseChannelException("Configuration file was not found. There should be a file called close_channel.json in the main/res/raw directory. Please consult Close documentation for more details.")
        val inputStream = resources.openRawResource(resourceId)
        val b = ByteArray(inputStream.available())
        inputStream.read(b)
        val json = String(b, Charset.forName("UTF-8"))
        inputStream.close()

        // The checks run in order: api_base_url must be present and a valid URL, then
        // api_access_token must be present; the first failing check throws.
        val closeChannelConfig = Gson().fromJson(json, CloseChannelConfig::class.java)
        if (closeChannelConfig.api_base_url.isNullOrEmpty()) throw CloseChannelException("api_base_url property was not found. There should be a property called api_base_url and it should be filled with the url of the api of the Close SDK. Please consult Close documentation for more details.")
        else if (!URLUtil.isValidUrl(closeChannelConfig.api_base_url)) throw CloseChannelException("api_base_url (${closeChannelConfig.api_base_url}) is not a valid url. There should be a property called api_base_url and it should be filled with the url of the api of the Close SDK. Please consult Close documentation for more details.")
        if (closeChannelConfig.api_access_token.isNullOrEmpty()) throw CloseChannelException("api_access_token property was not found. There should be a property called api_access_token and it should be filled with the access token of the api of the Close SDK. Please consult Close documentation for more details.")
        if (closeChannelConfig.socket_base_url.isNullOrEmpty()) {
            closeChannelConfig.socket_base_url = closeChannelConfig.api_base_url!!.replace("//api.", "//socket.")
        }
        return closeChannelConfig
    }

    /**
     * Clears both flags. isJustCreated is set true only in init, so after this call it stays false
     * until a new instance is built.
     */
    internal fun resetOpenAndCreatedValues() {
        isJustOpened = false
        if (isJustCreated) isJustCreated = false
    }

    /**
     * Sets isInBackground after 3000 ms unless stopFragmentTransitionTimer runs first, so a screen
     * change shorter than that never marks the app as backgrounded.
     */
    internal fun startFragmentTransitionTimer() {
        activityTransitionTimer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                isInBackground = true
            }
        }
        activityTransitionTimerTask = timerTask
        activityTransitionTimer?.schedule(timerTask, MAX_ACTIVITY_TRANSITION_TIME_MS)
    }

    internal fun stopFragmentTransitionTimer() {
        // Cancels the task and the timer, then clears the flag at once; when no timer was started,
        // both fields are null and only the flag changes.
        activityTransitionTimerTask?.cancel()
        activityTransitionTimer?.cancel()
        isInBackground = false
    }

    companion object : SingletonHolder<CloseChannelController, Application>(::CloseChannelController) {
        private const val TAG = "CloseChannelController"
        private const val MAX_ACTIVITY_TRANSITION_TIME_MS: Long = 3 * 1000

        internal var isJustCreated = false
        internal var isJustOpened = false
        /**
         * Starts true, so the app counts as backgrounded until stopFragmentTransitionTimer first
         * runs.
         */
        internal var isInBackground = true
        fun getVersion(): String {
            // An IllegalArgumentException from the reader gives null, and null.toString() returns
            // the text "null", so callers get a String in every case.
            val version = try {
                VersionReader.readSdkVersion()
            } catch (exception: IllegalArgumentException) {
                null
            }
            return version.toString()
        }

        // The getter keeps the name Java callers (ApiFacadeFactory) use for this internal property.
        @JvmStatic
        @get:JvmName("getGraph\$close_channel_release")
        internal lateinit var graph: AppGraph
    }
}
