/*
 * Keeps two sets of event names read from fetched app settings and decides whether the current
 * activity gets a layout listener. fetchAndProcess fetches settings, fills both sets through
 * parseEventLists, loads a prediction model file when either set is non-empty, then calls
 * processActivity on the tracked current activity. processActivity attaches the listener only when
 * isEnabled, PredictionModel.isEnabled() and a non-empty set all hold, and detaches it otherwise.
 * Each entry point returns early when CrashShieldHandler reports it shielded.
 */
package app.prediction

import android.app.Activity
import android.util.Log
import app.crash.CrashShieldHandler
import app.events2.AppSettingsManager
import app.lifecycle.ActivityTracker
import app.ml.FileLocator
import app.sdk.FeatureFlags
import app.tasks.ScheduleInitTask
import app.ui.util2.UiUtils
import com.facebook.appevents.ml.ModelManager
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

internal object SuggestedEventsManager {
    /**
     * Starts false, so processActivity only detaches until it is set.
     */
    @JvmField
    val isEnabled = AtomicBoolean(false)

    /**
     * Both sets keep insertion order and drop duplicate names; parseEventLists only adds to them,
     * so repeated parses accumulate entries.
     */
    @JvmField
    val productionEvents: LinkedHashSet<String> = LinkedHashSet()

    @JvmField
    val eligibleEvents: LinkedHashSet<String> = LinkedHashSet()

    @JvmStatic
    @Synchronized
    fun scheduleInit() {
        if (CrashShieldHandler.isShielded(SuggestedEventsManager::class.java)) {
            return
        }
        try {
            FeatureFlags.getExecutor().execute(
                ScheduleInitTask(
                    12,
                ),
            )
        } catch (throwable: Throwable) {
            CrashShieldHandler.recordCrash(throwable, SuggestedEventsManager::class.java)
        }
    }

    @JvmStatic
    fun processActivity(activity: Activity) {
        if (CrashShieldHandler.isShielded(SuggestedEventsManager::class.java)) {
            return
        }
        // Exception is caught before Throwable, so recordCrash here only sees throwables that are
        // not Exceptions, such as Errors.
        try {
            if (isEnabled.get() && PredictionModel.isEnabled() &&
                (
                    productionEvents.isNotEmpty() ||
                        eligibleEvents.isNotEmpty()
                    )
            ) {
                UiUtils.attachLayoutListener(activity)
            } else {
                UiUtils.detachLayoutListener(activity)
            }
        } catch (e: Exception) {
            Log.w(SuggestedEventsManager::class.java.simpleName, "Failed to update layout listener", e)
        } catch (throwable: Throwable) {
            CrashShieldHandler.recordCrash(throwable, SuggestedEventsManager::class.java)
        }
    }

    fun fetchAndProcess() {
        if (CrashShieldHandler.isShielded(this)) {
            return
        }
        try {
            val settings =
                AppSettingsManager.fetch(FeatureFlags.appId, false)
            // A null at any step (no settings, no suggested events, no model file, no current
            // activity) ends the work silently.
            if (settings != null) {
                val suggestedEvents = settings.suggestedEvents
                if (suggestedEvents != null) {
                    parseEventLists(suggestedEvents)
                    if (productionEvents.isNotEmpty() || eligibleEvents.isNotEmpty()) {
                        val model = FileLocator.getFile(ModelManager.Task.MTML_APP_EVENT_PREDICTION)
                        if (model != null) {
                            PredictionModel.load(model)
                            // Re-running processActivity lets the activity already on screen pick
                            // up the listener once the sets and model are loaded.
                            val ref = ActivityTracker.currentActivityRef
                            val activity = ref?.get()
                            if (activity != null) {
                                processActivity(activity)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(SuggestedEventsManager::class.java.simpleName, "Failed to initialize suggested events", e)
        } catch (throwable: Throwable) {
            CrashShieldHandler.recordCrash(throwable, this)
        }
    }

    fun parseEventLists(value: String) {
        if (CrashShieldHandler.isShielded(this)) {
            return
        }
        try {
            // Either key may be absent; invalid JSON or a non-array value is caught and ignored,
            // keeping any names added before the failure.
            val settings = JSONObject(value)
            if (settings.has("production_events")) {
                val events = settings.getJSONArray("production_events")
                val length = events.length()
                repeat(length) { i ->
                    productionEvents.add(events.getString(i))
                }
            }
            if (settings.has("eligible_for_prediction_events")) {
                val events = settings.getJSONArray("eligible_for_prediction_events")
                val length = events.length()
                repeat(length) { i ->
                    eligibleEvents.add(events.getString(i))
                }
            }
        } catch (e: Exception) {
        } catch (throwable: Throwable) {
            CrashShieldHandler.recordCrash(throwable, this)
        }
    }
}
