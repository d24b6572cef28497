// Left out of the build (README): the parts of EventReceiver that R8 merged in from library receivers
// (Facebook app-events bolts receiver, ExoPlayer network-type observer, Firebase measurement receiver, Play
// Core in-app-update receiver with its package-private InstallState, a main-handler post) under names no
// served library has; types 6 and 8 name classes (ReloadTarget, HandlerHost, BatteryUpdateTask) no file holds.
package app.events2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.camera.core.impl.r_2
import app.analytics.EventLogger
import app.broadcast.BroadcastManager
import app.config.FlagChecker
import app.crash.CrashShieldHandler
import app.dispatch2.CoroutineLauncher
import app.feedback.LocationStateTracker
import app.host.HandlerHost
import app.main.ActivityHolder
import app.main.AppUpdateCompletionJob
import app.motion.MainHandlerHolder
import app.network.AndroidVersion
import app.network.MacKeyParams
import app.network.TelephonyCallback
import app.reload.ReloadTarget
import app.tasks.BatteryUpdateTask
import app.update.BroadcastLogger
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.measurement.internal.G_2
import com.google.android.gms.measurement.internal.c0_2
import com.google.android.gms.measurement.internal.q0_2
import com.google.android.play.core.install.zza
import java.util.regex.Pattern

class EventReceiverLeftOut(
    @JvmField val type: Int,
    @JvmField val receiver: Any?
) : BroadcastReceiver() {


    constructor(raceInfoAction: q0_2) : this(4, raceInfoAction)

    /**
     * Keeps the application context, so the finalize unregister holds no Activity alive.
     */
    constructor(context: Context) : this(0, context.applicationContext)

    @Throws(Throwable::class)
    fun finalize() {
        // Only type 0 was set up with a Context in "receiver", so only it unregisters here.
        if (type == 0) {
            if (!CrashShieldHandler.isShielded(this)) {
                try {
                    if (!CrashShieldHandler.isShielded(this)) {
                        try {
                            val broadcastManager = BroadcastManager.getInstance(receiver as Context)
                            broadcastManager.unregisterReceiver(this)
                        } catch (throwable: Throwable) {
                            CrashShieldHandler.recordCrash(throwable, this)
                        }
                    }
                } catch (throwable: Throwable) {
                    CrashShieldHandler.recordCrash(throwable, this)
                }
            }
        }
    }
    override fun onReceive(context: Context, intent: Intent?) {
        when (type) {
            0 -> {
                if (CrashShieldHandler.isShielded(this)) {
                    return
                }
                try {
                    val eventLogger = EventLogger(context, null)
                    // A missing "event_name" extra gives the name "bf_null", because a null String
                    // is appended as "null".
                    val eventName = StringBuilder("bf_").append(intent?.getStringExtra("event_name")).toString()
                    val bundleExtra = intent?.getBundleExtra("event_args")
                    val bundle = Bundle()
                    val keys = bundleExtra?.keySet()
                    if (bundleExtra != null && keys != null) {
                        for (key in keys) {
                            // Key cleanup example: "  my.key! " becomes "  my-key- ", then
                            // "my-key- ", then "my-key". Two keys that clean to the same text
                            // leave only the later value.
                            var sanitizedKey = Pattern.compile("[^0-9a-zA-Z _-]").matcher(key).replaceAll("-")
                            sanitizedKey = Pattern.compile("^[ -]*").matcher(sanitizedKey).replaceAll("")
                            sanitizedKey = Pattern.compile("[ -]*\$").matcher(sanitizedKey).replaceAll("")
                            // A value that is not a String throws here, and the catch below
                            // records it, so no event is logged.
                            bundle.putString(sanitizedKey, bundleExtra.get(key) as String?)
                        }
                    }
                    // The bundle is always built, but it is only logged while the flag is enabled.
                    if (FlagChecker.isEnabled()) {
                        eventLogger.logEvent(bundle, eventName)
                    }
                } catch (throwable: Throwable) {
                    CrashShieldHandler.recordCrash(throwable, this)
                }
            }
            3 -> {
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                // Maps the active connection to a network type code.
                val networkType = run {
                    // No ConnectivityManager, or no permission to read it, gives 0. A missing or
                    // disconnected network gives 1.
                    if (connectivityManager == null) {
                        return@run 0
                    }
                    val activeNetworkInfo = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return@run 1
                    }
                    when (activeNetworkInfo.type) {
                        // Types 0, 4 and 5 are ConnectivityManager mobile types, so their
                        // telephony subtype picks the code.
                        0, 4, 5 -> when (activeNetworkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            // Subtype 20 maps to 9 only on API 29 and up. On older versions it
                            // gives 0.
                            20 -> if (AndroidVersion.sdkInt >= 29) 9 else 0
                            else -> 6
                        }
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                val sdkInt = AndroidVersion.sdkInt
                val observer = receiver as MacKeyParams
                // On API 31 and up, code 5 is passed to the observer through a TelephonyCallback
                // rather than set directly.
                if (sdkInt >= 31 && networkType == 5) {
                    try {
                        val telephonyManager = context.getSystemService("phone") as TelephonyManager
                        val telephonyCallback = TelephonyCallback(observer)
                        telephonyManager.registerTelephonyCallback(context.mainExecutor, telephonyCallback)
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (runtimeException: RuntimeException) {
                        // If the callback cannot be registered, for example when a
                        // SecurityException is thrown, code 5 is still sent to the observer.
                        MacKeyParams.updateNetworkType(observer, 5)
                    }
                } else {
                    MacKeyParams.updateNetworkType(observer, networkType)
                }
            }
            4 -> {
                val raceInfoAction = receiver as q0_2
                // A null intent or a null action is only logged, and nothing is scheduled.
                if (intent == null) {
                    val log = raceInfoAction.i
                    q0_2.f(log)
                    log.i.b("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val log = raceInfoAction.i
                        q0_2.f(log)
                        log.i.b("App receiver called with null action")
                    } else {
                        when (action) {
                            "com.google.android.gms.measurement.TRIGGERS_AVAILABLE" -> {
                                D3_2.b()
                                // Each action is handled only while its G_2 flag is on. Otherwise
                                // the broadcast is dropped and nothing is logged.
                                if (raceInfoAction.g.D1(null, G_2.W0)) {
                                    val log = raceInfoAction.i
                                    q0_2.f(log)
                                    log.n.b("App receiver notified triggers are available")
                                    val scheduler = raceInfoAction.j
                                    q0_2.f(scheduler)
                                    scheduler.A1(c0_2(5, raceInfoAction))
                                }
                            }
                            "com.google.android.gms.measurement.BATCHES_AVAILABLE" -> {
                                if (raceInfoAction.g.D1(null, G_2.R0)) {
                                    val log = raceInfoAction.i
                                    q0_2.f(log)
                                    log.n.b("[sgtm] App Receiver notified batches are available")
                                    val scheduler = raceInfoAction.j
                                    q0_2.f(scheduler)
                                    scheduler.A1(c0_2(6, this))
                                }
                            }
                            else -> {
                                val log = raceInfoAction.i
                                q0_2.f(log)
                                log.i.b("App receiver called with unknown action")
                            }
                        }
                    }
                }
            }
            5 -> {
                val mainHandlerHolder = receiver as MainHandlerHolder
                (mainHandlerHolder.mainHandler as Handler).post(r_2(17, mainHandlerHolder))
            }
            6 -> {
                (receiver as ReloadTarget).reload()
            }
            8 -> {
                if ("android.intent.action.BATTERY_CHANGED" == intent!!.action) {
                    // "plugged" is 0 on battery and -1 when the extra is missing, so both count as
                    // unplugged.
                    val unplugged = intent.getIntExtra("plugged", -1) <= 0
                    ((receiver as HandlerHost).uiThreadHandler as Handler).post(BatteryUpdateTask(4, this, unplugged))
                }
            }
            else -> {
                val registry = receiver as BroadcastLogger
                // Broadcasts carrying another app's package name are only logged.
                if (context.packageName != intent!!.getStringExtra("package.name")) {
                    registry.logger.debug(
                        "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        intent.getStringExtra("package.name")
                    )
                } else {
                    registry.logger.debug("List of extras in received intent:")
                    // A broadcast with no extras throws here.
                    for (key in intent.extras!!.keySet()) {
                        registry.logger.debug("Key: %s; value: %s", key, intent.extras!!.get(key))
                    }
                    val logger = registry.logger
                    logger.debug("List of extras in received intent needed by fromUpdateIntent:")
                    logger.debug("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0))
                    logger.debug("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0))
                    val installStatus = intent.getIntExtra("install.status", 0)
                    val bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0L)
                    val totalBytesToDownload = intent.getLongExtra("total.bytes.to.download", 0L)
                    val errorCode = intent.getIntExtra("error.code", 0)
                    val packageName = intent.getStringExtra("package.name")
                    val installState = zza(installStatus, bytesDownloaded, totalBytesToDownload, errorCode, packageName)
                    registry.logger.debug("ListenerRegistryBroadcastReceiver.onReceive: %s", installState)
                    synchronized(registry) {
                        // The listeners are copied before the loop, so they can change while the
                        // loop runs without breaking it.
                        for (listener in HashSet(registry.listeners)) {
                            val activityHolder = listener as ActivityHolder
                            // Install status 11 means the update has been downloaded.
                            if (installState.a == 11) {
                                val activity = activityHolder.activity
                                Toast.makeText(
                                    activity.applicationContext,
                                    "Download successful. Restarting app in 5 seconds.",
                                    1
                                ).show()
                                CoroutineLauncher.launch(
                                    activity.lifecycleScope,
                                    null,
                                    null,
                                    AppUpdateCompletionJob(activity, null),
                                    3
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var sInstance: EventReceiver? = null

        @JvmStatic
        fun getInstance2(): EventReceiver? {
            // Returns null while the class is shielded, or if reading the field fails.
            if (CrashShieldHandler.isShielded(EventReceiver::class.java)) {
                return null
            }
            return try {
                sInstance
            } catch (throwable: Throwable) {
                CrashShieldHandler.recordCrash(throwable, EventReceiver::class.java)
                null
            }
        }
    }
}
