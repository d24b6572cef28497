package event

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.MapColorScheme
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import features.FeatureRegistry
import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Event
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Holds the event the app is opened for: its id, name, links, selfie overlay and the colours the
 * screens are tinted with. Without an active event the id is -1, the name is empty and the colours
 * fall back to the app's colorPrimary.
 */
object ActiveEventHolder {

    /** The application context, set once at process start through [init]. */
    @JvmStatic
    lateinit var context: Context

    @Volatile
    private var event: Event? = null

    private val mutableEvent = MutableLiveData<Event?>(null)

    /** The active event; emits null when there is none. */
    @JvmField
    val liveData: LiveData<Event?> = mutableEvent

    @JvmField
    val activeEvent: LiveData<Event?> = mutableEvent

    @JvmField
    val currentEvent: LiveData<Event?> = mutableEvent

    @JvmField
    val eventFlow: LiveData<Event?> = mutableEvent

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /**
     * Makes [newEvent] the active event. Readers of the id, name, colours and features see it at
     * once; the LiveData is posted when this runs off the main thread.
     */
    @JvmStatic
    fun setActiveEvent(newEvent: Event?) {
        event = newEvent
        FeatureRegistry.setEventFeatures(newEvent?.features)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mutableEvent.value = newEvent
        } else {
            mutableEvent.postValue(newEvent)
        }
    }

    // ---- presence ----

    @JvmStatic
    fun hasActiveEvent(): Boolean = event != null

    @JvmStatic
    fun hasEvent(): Boolean = hasActiveEvent()

    @JvmStatic
    fun isEventActive(): Boolean = hasActiveEvent()

    // ---- id: -1 without an active event ----

    @JvmStatic
    fun activeEventId(): Long = event?.eventId ?: -1L

    @JvmStatic
    fun getActiveEventId(): Long = activeEventId()

    @JvmStatic
    fun currentEventId(): Long = activeEventId()

    @JvmStatic
    fun currentId(): Long = activeEventId()

    @JvmStatic
    fun eventId(): Long = activeEventId()

    @JvmStatic
    fun getEventId(): Long = activeEventId()

    @JvmStatic
    fun get(): Long = activeEventId()

    @JvmStatic
    val eventId: Long
        @JvmName("eventIdValue") get() = activeEventId()

    /** The active event's id; fails when no event is active. */
    @JvmStatic
    fun requireActiveEventId(): Long = checkNotNull(event) { "No active event" }.eventId

    @JvmStatic
    fun requireEventId(): Long = requireActiveEventId()

    // ---- name: empty without an active event ----

    @JvmStatic
    fun activeEventName(): String = event?.eventName.orEmpty()

    @JvmStatic
    fun getActiveEventName(): String = activeEventName()

    @JvmStatic
    fun eventName(): String = activeEventName()

    @JvmStatic
    fun getEventName(): String = activeEventName()

    @JvmStatic
    fun name(): String = activeEventName()

    // ---- links ----

    @JvmStatic
    val privacyPolicyUrl: String?
        get() = event?.privacyPolicyUrl

    @JvmStatic
    fun privacyPolicyUrl(): String? = privacyPolicyUrl

    @JvmStatic
    val termsUrl: String?
        get() = event?.termsConditionsUrl

    @JvmStatic
    fun termsOfUseUrl(): String? = termsUrl

    // ---- selfie / share overlay: the share-result overlay unless the event names another ----

    @JvmStatic
    val dynamicOverlayData: DynamicOverlayData
        get() = (event?.selfieOverlayType ?: DynamicOverlayType.TRACX).data

    @JvmStatic
    fun current(): DynamicOverlayData = dynamicOverlayData

    @JvmStatic
    fun buttonConfig(): DynamicOverlayData = dynamicOverlayData

    @JvmStatic
    fun buttonStyle(): DynamicOverlayData = dynamicOverlayData

    // ---- colours ----

    private fun parseColor(value: String?): Int? {
        if (value.isNullOrEmpty()) return null
        return try {
            Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun isNight(): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

    private fun fallbackColor(): Int = context.getColor(R.color.colorPrimary)

    /** The event's primary colour for a light background. */
    @JvmStatic
    fun lightColor(): Int = parseColor(event?.colorPrimary) ?: fallbackColor()

    /** The event's primary colour for the current theme (its dark variant at night). */
    @JvmStatic
    fun primaryColor(): Int {
        val current = event
        val night = if (isNight()) parseColor(current?.colorPrimaryDark) else null
        return night ?: parseColor(current?.colorPrimary) ?: fallbackColor()
    }

    /** The event's secondary colour for the current theme, else the primary colour. */
    @JvmStatic
    fun getSecondaryColor(): Int {
        val current = event
        val night = if (isNight()) parseColor(current?.colorSecondaryDark) else null
        return night ?: parseColor(current?.colorSecondary) ?: primaryColor()
    }

    @JvmStatic
    fun primaryColor(composer: Composer): ComposeColor = ComposeColor(primaryColor())

    @JvmStatic
    fun selectionColor(): ComposeColor = ComposeColor(primaryColor())

    @JvmStatic
    val primaryColor: Int
        get() = primaryColor()

    @JvmStatic
    val color: Int
        @JvmName("colorValue") get() = primaryColor()

    @JvmStatic
    val activeColor: Int
        @JvmName("activeColorValue") get() = primaryColor()

    @JvmStatic
    val onPrimaryContainer: Int
        get() = primaryColor()

    @JvmStatic
    val primaryVariant: Int
        get() = primaryColor()

    @JvmStatic
    fun getColor(): Int = primaryColor()

    @JvmStatic
    fun color(): Int = primaryColor()

    @JvmStatic
    fun colorInt(): Int = primaryColor()

    @JvmStatic
    fun themeColor(): Int = primaryColor()

    @JvmStatic
    fun defaultColor(): Int = primaryColor()

    @JvmStatic
    fun currentEvent(): Int = primaryColor()

    @JvmStatic
    fun getActiveColor(): Int = primaryColor()

    @JvmStatic
    fun activeStrokeColor(): Int = primaryColor()

    @JvmStatic
    fun activeTextColor(): Int = primaryColor()

    @JvmStatic
    fun highlightColor(): Int = primaryColor()

    /** Text on the theme's surfaces and on the event-tinted buttons: the theme's primary text colour, not the event's. */
    @JvmStatic
    fun textColor(): Int = if (isNight()) Color.WHITE else Color.BLACK

    @JvmStatic
    fun linkColor(): Int = primaryColor()

    @JvmStatic
    fun linkTextColor(): Int = primaryColor()

    @JvmStatic
    fun buttonTextColor(): Int = textColor()

    @JvmStatic
    fun getTitleColor(): Int = primaryColor()

    @JvmStatic
    fun getProgressColor(): Int = primaryColor()

    @JvmStatic
    fun accentColor(): Int = getSecondaryColor()

    @JvmStatic
    fun getAccentColor(): Int = getSecondaryColor()

    // ---- colour state lists ----

    @JvmStatic
    val primaryColorStateList: ColorStateList
        get() = ColorStateList.valueOf(primaryColor())

    @JvmStatic
    val primary: ColorStateList
        get() = primaryColorStateList

    @JvmStatic
    val activeTint: ColorStateList
        get() = primaryColorStateList

    @JvmStatic
    fun primaryColorStateList(): ColorStateList = primaryColorStateList

    @JvmStatic
    fun primaryColorList(): ColorStateList = primaryColorStateList

    @JvmStatic
    fun primaryTint(): ColorStateList = primaryColorStateList

    @JvmStatic
    fun tintList(): ColorStateList = primaryColorStateList

    @JvmStatic
    fun getTintList(): ColorStateList = primaryColorStateList

    @JvmStatic
    fun getColorStateList(): ColorStateList = primaryColorStateList

    @JvmStatic
    fun iconTintList(): ColorStateList = primaryColorStateList

    @JvmStatic
    fun activeTint(): ColorStateList = primaryColorStateList

    @JvmStatic
    fun highlightTint(): ColorStateList = primaryColorStateList

    @JvmStatic
    fun markerTintList(): ColorStateList = primaryColorStateList

    @JvmStatic
    fun lightTintList(): ColorStateList = ColorStateList.valueOf(lightColor())

    @JvmStatic
    fun secondaryColor(): ColorStateList = ColorStateList.valueOf(getSecondaryColor())

    @JvmStatic
    fun secondaryColorStateList(): ColorStateList = secondaryColor()

    @JvmStatic
    fun accentTintList(): ColorStateList = secondaryColor()

    @JvmStatic
    fun accentColorStateList(): ColorStateList = secondaryColor()

    /** The primary colour at a quarter alpha, for touch ripples. */
    @JvmStatic
    fun rippleColor(): ColorStateList =
        ColorStateList.valueOf(ColorUtils.setAlphaComponent(primaryColor(), 0x40))

    @JvmStatic
    fun successTint(): ColorStateList = ColorStateList.valueOf(context.getColor(R.color.success))

    @JvmStatic
    fun warningTint(): ColorStateList = ColorStateList.valueOf(context.getColor(R.color.warning))

    /** Maps follow the system light/dark setting. */
    @JvmStatic
    val mapColorScheme: Int
        get() = MapColorScheme.FOLLOW_SYSTEM
}
