/*
 * Gathers many unrelated callback and helper roles on one class. The int kind, fixed at
 * construction, and the untyped value decide which role an instance plays. Most methods cast value
 * to the type their role expects, so calling a method that doesn't match the held value makes the
 * cast throw. The secondary constructors fix kind and value for particular roles, for example 19
 * for connectivity, 27 for notification data and 29 for ContentInfo. A large group of methods
 * reads notification data from a Bundle value: getString resolves keys, and the typed, vibration,
 * light, event-time and localization readers parse its strings, logging and returning null on bad
 * input.
 */
package notifications

import accessibility.AccessibilityCommand
import actions.ActionRunnable
import app.dispatch.DispatchAdapter
import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.camera.core.ProcessingException
import androidx.compose.ui.node.C_2
import androidx.compose.ui.node.f_2
import androidx.compose.ui.node.x0_2
import androidx.profileinstaller.ProfileInstallReceiver
import cache.CacheProvider
import chart.LineComponent
import chartdata.ExtraStore
import checks.Preconditions
import com.android.installreferrer.api.ReferrerDetails
import com.bugsnag.android.t_2
import com.bugsnag.android.y_2
import com.bugsnag.android.z_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import compat.ContentInfoWrapper
import compat.ViewListener
import compat.WindowInsetsCompat
import compat.WindowInsetsListener
import converters.DateConverter
import app.crash.CrashShieldHandler
import dispatch.DispatchRunnable
import events.AnalyticsEvent
import fill.Fill
import futures.FutureCallback
import graphics.ColorUtilsKt
import http.Call
import loaders.EngineArgs
import log.Logger
import models.Item
import models.ItemContainer
import network.AppUserService
import network.Callback
import pools.Pool
import processing.SurfaceOutput
import processing.SurfaceProcessor
import processing.SurfaceTask
import referrer.ReferrerClient
import results.ApiResult
import sdk.FeatureFlags
import suppliers.Supplier
import tasks.ListenerHolder
import tasks.ListenerKey
import tasks.ResultListener
import theme.Palette
import transport.PollingRequest
import truetime.SharedPreferenceCache
import java.io.IOException
import java.io.Serializable
import java.util.MissingFormatArgumentException
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.KProperty
import org.json.JSONArray
import org.json.JSONException

/**
 * Shared implementation of several callbacks; [kind] selects the role of an instance and
 * [value] holds the object it works on.
 */
internal class ViewModelHolder(val kind: Int, var value: Any?) :
	WindowInsetsListener, AccessibilityCommand, Callback, FutureCallback, ContentInfoWrapper,
	androidx.profileinstaller.c_2, t_2, Supplier, ResultListener, ViewListener {

	/**
	 * Only kind is kept; value starts null.
	 */
	constructor(kind: Int, flag: Boolean) : this(kind, null)

	/**
	 * Kind 1 holds the adapter's delegate, and the cast throws if the delegate has another type.
	 */
	constructor(adapter: DispatchAdapter) : this(
		1, adapter.delegate as com.google.android.gms.internal.play_billing.d_2
	)

	/**
	 * Kind 17 starts with a new x0_2 built from f_2.a; every other kind stores a fixed UTF-8 byte
	 * array.
	 */
	constructor(kind: Int) : this(
		kind,
		when (kind) {
			17 -> x0_2(f_2.a)
			else -> "\"[OBJECT]\"".toByteArray(Charsets.UTF_8)
		}
	)

	/**
	 * Kind 19 stores the fallback y_2.d when the connectivity lookup throws or returns something
	 * other than a ConnectivityManager. Otherwise it stores a z_2 wrapping the manager and the
	 * callback.
	 */
	constructor(context: Context, callback: com.bugsnag.android.n_2) : this(19, null) {
		var manager: ConnectivityManager? = null
		try {
			val systemService = context.getSystemService("connectivity")
			manager = systemService as? ConnectivityManager
		} catch (e: RuntimeException) {
		}
		value = if (manager == null) y_2.d else z_2(manager, callback)
	}

	/**
	 * Kind 11 keeps the referrer client for onReferrerSetupFinished; the listener is not stored.
	 */
	constructor(holder: ReferrerClient, listener: DateConverter) : this(11, holder)

	/**
	 * Kind 27 keeps a copy of the notification data, so later changes to the caller's bundle are
	 * not seen here; null data throws at once.
	 */
	constructor(data: Bundle?) : this(
		27, Bundle(data ?: throw NullPointerException("data"))
	)

	/**
	 * Kind 29 wraps a ContentInfo for the clip, source, flags and wrapped getters and for
	 * toString.
	 */
	constructor(bb: ContentInfo) : this(29, bb)

	private fun ignoreError(e: Throwable) {}

	operator fun getValue(thisRef: Any?, property: KProperty<*>): Item? {
		return value as Item?
	}

	/**
	 * Keeps the container's item list in step with the property. On a change the old item is
	 * removed and the new one added, so switching from A to B removes A and then adds B. Setting
	 * the current item again changes nothing, and setting null only removes.
	 */
	operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Any?) {
		val container = thisRef as ItemContainer
		val newItem = newValue as Item?
		if (value as Item? != newItem) {
			val oldItem = value as Item?
			val list = container.items
			if (oldItem != null) {
				list.remove(oldItem)
			}
			value = newItem
			if (newItem != null) {
				list.add(newItem)
			}
		}
	}

	/**
	 * Builds the same line component for every series, colored from the palette's chart color.
	 */
	fun getComponent(seriesIndex: Int, extraStore: ExtraStore): LineComponent {
		val color = ColorUtilsKt.toArgb(Palette.chartColor)
		val fill = Fill(color, null)
		val shape = com.bumptech.glide.e_2.G(40, 40, 0, 0)
		return LineComponent(fill, 8, shape, null, 120)
	}

	/**
	 * Stores the insets on the app bar only when it fits system windows, and clears them
	 * otherwise. Layout is requested again only when the stored value changes, and the incoming
	 * insets are always returned unchanged.
	 */
	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		val layout = value as AppBarLayout
		val newInsets: WindowInsetsCompat? = if (layout.fitsSystemWindows) insets else null
		if (layout.g != newInsets) {
			layout.g = newInsets
			// Drawing is enabled only while layout.v is set and the top inset is positive.
			layout.setWillNotDraw(!(layout.v != null && layout.topInset > 0))
			layout.requestLayout()
		}
		return insets
	}

	/**
	 * Handles the install-referrer setup result. Code 0 reads the referrer, stores it if it
	 * contains either marker substring, and marks the referrer as updated. Code 2 only marks it
	 * updated, and other codes write nothing. A RemoteException while reading returns before
	 * anything is written or the connection is closed. Any other throwable goes to the crash
	 * shield.
	 */
	fun onReferrerSetupFinished(responseCode: Int) {
		// Skips all work once the crash shield has flagged this object.
		if (CrashShieldHandler.isObjectCrashing(this)) {
			return
		}
		val client = value as ReferrerClient
		try {
			if (responseCode != 0) {
				if (responseCode == 2) {
					FeatureFlags.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
						.putBoolean("is_referrer_updated", true).apply()
				}
			} else {
				val details: ReferrerDetails = try {
					client.getInstallReferrer()
				} catch (e: RemoteException) {
					return
				}
				val referrer = details.a.getString("install_referrer")
				if (referrer != null && (referrer.contains("fb") || referrer.contains("facebook"))) {
					FeatureFlags.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
						.putString("install_referrer", referrer).apply()
				}
				FeatureFlags.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
					.putBoolean("is_referrer_updated", true).apply()
			}
			// Errors while closing are swallowed, so they never reach the crash shield.
			try {
				client.endConnection()
			} catch (e: Exception) {
			}
		} catch (e: Throwable) {
			CrashShieldHandler.handleThrowable(e, this)
		}
	}

	/**
	 * Under the manager's lock, posts a preview-failed message to its handler only while its b
	 * field is true.
	 */
	fun notifyPreviewFailed() {
		synchronized((value as com.journeyapps.barcodescanner.l_2).a) {
			val manager = value as com.journeyapps.barcodescanner.l_2
			if (manager.b) {
				(manager.e as Handler).obtainMessage(R.id.zxing_preview_failed).sendToTarget()
			}
		}
	}

	/** Copy of the data that keeps only the analytics keys and "from". */
	fun analyticsParams(): Bundle {
		val data = value as Bundle
		// Keys are removed from the copy while iterating the original's key set, so the loop never
		// changes the set it walks. For example, keys google.c.a.e, from and gcm.n.title leave
		// only the first two.
		val bundle = Bundle(data)
		for (key in data.keySet()) {
			if (!key.startsWith("google.c.a.") && key != "from") {
				bundle.remove(key)
			}
		}
		return bundle
	}

	/**
	 * Both set operations require an attached node and throw an illegal-state error otherwise;
	 * remove returns the set's own result.
	 */
	fun remove(node: C_2): Boolean {
		if (!node.H()) {
			Preconditions.throwIllegalState("DepthSortedSet.remove called on an unattached node")
		}
		return (value as x0_2).remove(node)
	}

	fun add(node: C_2) {
		if (!node.H()) {
			Preconditions.throwIllegalState("DepthSortedSet.add called on an unattached node")
		}
		(value as x0_2).add(node)
	}

	/**
	 * Only kind 7 reacts to a failure, by logging a warning; other kinds ignore it.
	 */
	override fun onFailure(t: Throwable) {
		when (kind) {
			7 -> Logger.w("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t)
			else -> return
		}
	}

	/**
	 * Kind 7 hands the surface output to the processor held as the first element of value, or
	 * closes the output if that processor is already released. Any other kind runs the held task
	 * and ignores result.
	 */
	override fun onSuccess(result: Any?) {
		when (kind) {
			7 -> {
				val output = result as SurfaceOutput
				try {
					val processor = (value as AnalyticsEvent).first as SurfaceProcessor
					if (processor.released.get()) {
						output.close()
					} else {
						processor.execute(DispatchRunnable(23, processor, output), ActionRunnable(15, output))
					}
				} catch (e: ProcessingException) {
					// A processing failure is logged rather than propagated.
					Logger.e("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e)
				}
			}
			else -> (value as SurfaceTask).run()
		}
	}

	override fun getClip(): ClipData {
		return (value as ContentInfo).clip
	}

	/**
	 * When the behavior allows it, dismisses the view by sliding it a full width sideways and
	 * making it transparent. Direction 0 in RTL, or direction 1 in LTR, moves the view left; for
	 * example, width 300 with direction 1 in LTR offsets it by -300.
	 */
	override fun perform(view: View): Boolean {
		val behavior = value as SwipeDismissBehavior<*>
		if (behavior.w(view)) {
			// A layout direction of 1 means right-to-left.
			val rtl = view.layoutDirection == 1
			val direction = behavior.d
			view.offsetLeftAndRight(
				if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width
			)
			view.alpha = 0.0f
			return true
		}
		return false
	}

	override fun getSource(): Int {
		return (value as ContentInfo).source
	}

	/**
	 * Maps a profile-installer result code to its name and logs it. Codes 6, 7 and 8 are logged as
	 * errors with data as the throwable, and the others as debug. Unknown codes, such as 9, log an
	 * empty name. The code is then stored on the receiver.
	 */
	override fun f(code: Int, data: Serializable?) {
		val name = when (code) {
			1 -> "RESULT_INSTALL_SUCCESS"
			2 -> "RESULT_ALREADY_INSTALLED"
			3 -> "RESULT_UNSUPPORTED_ART_VERSION"
			4 -> "RESULT_NOT_WRITABLE"
			5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
			6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
			7 -> "RESULT_IO_EXCEPTION"
			8 -> "RESULT_PARSE_EXCEPTION"
			10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
			11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
			else -> ""
		}
		if (code != 6 && code != 7 && code != 8) {
			Log.d("ProfileInstaller", name)
		} else {
			Log.e("ProfileInstaller", name, data as Throwable?)
		}
		(value as ProfileInstallReceiver).resultCode = code
	}

	/**
	 * These forwarders swallow the wrapped object's failures: h falls back to true and n falls
	 * back to unknown.
	 */
	override fun g() {
		runCatching { (value as t_2).g() }
	}

	override fun h(): Boolean {
		return runCatching { (value as t_2).h() }.getOrElse { true }
	}

	/**
	 * Records the response and emits its headers. A successful response then emits data and
	 * success; any other emits an error carrying the status code, so code 404 gives an IOException
	 * with message 404. The response is closed in every case, even if emitting throws.
	 */
	override fun onResponse(call: Call, response: AppUserService) {
		val request = value as PollingRequest
		request.response = response
		request.emit("responseHeaders", response.headers.toMap())
		try {
			if (response.isSuccessful()) {
				val body = request.response.body
				try {
					request.emit("data", body.bytes())
					request.emit("success")
				} catch (e: IOException) {
					request.emit("error", e)
				}
			} else {
				request.emit("error", IOException(Integer.toString(response.code)))
			}
		} finally {
			response.close()
		}
	}

	override fun j() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
	}

	/**
	 * Network failures are forwarded as error events.
	 */
	override fun onFailure(call: Call, e: IOException) {
		(value as PollingRequest).emit("error", e)
	}

	override fun getFlags(): Int {
		return (value as ContentInfo).flags
	}

	override fun getWrapped(): ContentInfo {
		return value as ContentInfo
	}

	override fun n(): String {
		return runCatching { (value as t_2).n() }.getOrElse { "unknown" }
	}

	/**
	 * Does nothing without a cache. Otherwise it stores the boot time as SNTP time minus uptime,
	 * along with both inputs; for example, SNTP 10000 and uptime 4000 store a boot time of 6000.
	 * Each value is written and applied in its own edit.
	 */
	fun cacheTrueTime(times: AnalyticsEvent) {
		if (value as SharedPreferenceCache? == null) {
			return
		}
		val sntpTime = (times.second as AtomicLong).get()
		val uptime = (times.first as AtomicLong).get()
		(value as SharedPreferenceCache).preferences.edit()
			.putLong("com.instacart.library.truetime.cached_boot_time", sntpTime - uptime).apply()
		(value as SharedPreferenceCache).preferences.edit()
			.putLong("com.instacart.library.truetime.cached_device_uptime", uptime).apply()
		(value as SharedPreferenceCache).preferences.edit()
			.putLong("com.instacart.library.truetime.cached_sntp_time", sntpTime).apply()
	}

  /**
   * True for "1" or for "true" in any letter case; a missing key gives false.
   */
  fun getBoolean(key: String): Boolean {
    val str: String? = getString(key)
    return "1" == str || java.lang.Boolean.parseBoolean(str)
  }

  /**
   * A missing or empty value gives null without logging; an unparsable one, such as "12a", logs a
   * warning and gives null.
   */
  fun getInteger(key: String): Int? {
    val str: String? = getString(key)
    if (!TextUtils.isEmpty(str)) {
      return try {
        Integer.parseInt(str)
      } catch (e: NumberFormatException) {
        Log.w(
          "NotificationParams",
          "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + str + ") into an int"
        )
        null
      }
    }
    return null
  }

  /**
   * Handles empty and malformed values the same way as getInteger, returning null when the string
   * is not a JSON array.
   */
  fun getJsonArray(key: String): JSONArray? {
    val str: String? = getString(key)
    if (!TextUtils.isEmpty(str)) {
      return try {
        JSONArray(str)
      } catch (e: JSONException) {
        Log.w(
          "NotificationParams",
          "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + str + ", falling back to default"
        )
        null
      }
    }
    return null
  }

  val vibrateTimings: LongArray?
    get() {
      // Needs at least two entries. Each entry is read with optLong, so a non-numeric entry
      // becomes 0 instead of failing. For example, [0,200,100] gives three timings, while [200] is
      // rejected, logged and gives null.
      val array: JSONArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
      return try {
        if (array.length() <= 1) {
          throw JSONException("vibrateTimings have invalid length")
        }
        val timings = LongArray(array.length())
        for (i in timings.indices) {
          timings[i] = array.optLong(i)
        }
        timings
      } catch (e: JSONException) {
        Log.w(
          "NotificationParams",
          "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings."
        )
        null
      } catch (e: NumberFormatException) {
        Log.w(
          "NotificationParams",
          "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings."
        )
        null
      }
    }

  val lightSettings: IntArray?
    get() {
      // Needs exactly three entries: a color string, then two ints read with optInt. A color
      // string that Color.parseColor can't read throws IllegalArgumentException. A parsed color
      // equal to -16777216 is rejected the same way. Both cases are logged and give null.
      val array: JSONArray = getJsonArray("gcm.n.light_settings") ?: return null
      val settings = IntArray(3)
      return try {
        if (array.length() != 3) {
          throw JSONException("lightSettings don't have all three fields")
        }
        val parseColor = Color.parseColor(array.optString(0))
        if (parseColor == -16777216) {
          throw IllegalArgumentException("Transparent color is invalid")
        }
        settings[0] = parseColor
        settings[1] = array.optInt(1)
        settings[2] = array.optInt(2)
        settings
      } catch (e: JSONException) {
        Log.w(
          "NotificationParams",
          "LightSettings is invalid: " + array + ". Skipping setting LightSettings"
        )
        null
      } catch (e: IllegalArgumentException) {
        Log.w(
          "NotificationParams",
          "LightSettings is invalid: " + array + ". " + e.message + ". Skipping setting LightSettings"
        )
        null
      }
    }

	/**
	 * Builds a new engine object from the held args' cache provider and pool on each call.
	 */
	override fun get(): Any {
		val args = value as EngineArgs
		return com.bumptech.glide.load.engine.i_2(args.cacheProvider as CacheProvider, args.pool as Pool)
	}

	/**
	 * Kinds 17 and 29 describe their held value; every other kind uses the default description.
	 */
	override fun toString(): String {
		return when (kind) {
			17 -> (value as x0_2).toString()
			29 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
			else -> super.toString()
		}
	}

  /**
   * Reads key_loc_args as a string array, taking each entry with optString; a missing or malformed
   * array gives null.
   */
  fun getLocalizedArgs(key: String): Array<String?>? {
    val array: JSONArray = getJsonArray("${key}_loc_args") ?: return null
    val args = arrayOfNulls<String>(array.length())
    for (i in args.indices) {
      args[i] = array.optString(i)
    }
    return args
  }

  fun getLocalizationKey(key: String): String? {
    return getString("${key}_loc_key")
  }

	/**
	 * Under the state's lock, marks it inactive and takes its listener key. Then, outside the
	 * lock, it passes that key to the client with code 2441, but only when a key was registered.
	 */
	override fun onResult(result: ApiResult) {
		val state = (value as com.google.android.gms.internal.location.g_2).f
		val key = synchronized(state) {
			state.active = false
			(state.registration as ListenerHolder).listenerKey as ListenerKey?
		}
		if (key != null) {
			(state.client as com.google.android.gms.internal.location.a_2).b(key, 2441)
		}
	}

  val eventTime: Long?
    get() {
      // Parsed like getInteger but as a long; a missing, empty or unparsable value gives null.
      val str: String? = getString("gcm.n.event_time")
      if (!TextUtils.isEmpty(str)) {
        return try {
          java.lang.Long.parseLong(str)
        } catch (e: NumberFormatException) {
          Log.w(
            "NotificationParams",
            "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + str + ") into a long"
          )
          null
        }
      }
      return null
    }

  /**
   * A literal value under key wins. Otherwise key_loc_key names a string resource in packageName,
   * formatted with key_loc_args when they are present. An unknown resource name, or too few format
   * arguments, is logged and gives null. With a %1$s template and no args entry at all, the raw
   * template is returned.
   */
  fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
    val resourceString = getString(key)
    if (!TextUtils.isEmpty(resourceString)) {
      return resourceString
    }
    val resourceString2 = getLocalizationKey(key)
    if (!TextUtils.isEmpty(resourceString2)) {
      val resId: Int = resources.getIdentifier(resourceString2, "string", packageName)
      if (resId == 0) {
        Log.w(
          "NotificationParams",
          stripNotificationPrefix("${key}_loc_key") + " resource not found: " + key + " Default value will be used."
        )
        return null
      }
      val localizedArgs = getLocalizedArgs(key) ?: return resources.getString(resId)
      return try {
        resources.getString(resId, *localizedArgs)
      } catch (e: MissingFormatArgumentException) {
        Log.w(
          "NotificationParams",
          "Missing format argument for " + stripNotificationPrefix(key) + ": " + localizedArgs.contentToString() + " Default value will be used.",
          e
        )
        null
      }
    }
    return null
  }

  /**
   * Get value of a string field, falling back to the "gcm.notification." form of a "gcm.n." key.
   */
  fun getString(key: String): String? {
    var key = key
    val data = value as Bundle
    // The alternate form is tried only when the exact key is absent and has the gcm.n. prefix, and
    // it is used only if present; for example, gcm.n.title falls back to gcm.notification.title.
    if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
      val another: String = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
      if (data.containsKey(another)) {
        key = another
      }
    }
    return data.getString(key)
  }

  companion object {
    /**
     * True when the flag key holds "1" in either prefix form.
     */
    fun hasNotificationFlag(data: Bundle): Boolean {
      return "1" == data.getString("gcm.n.e")
          || "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
    }

    /**
     * Drops the six-character gcm.n. prefix for log messages, so gcm.n.event_time becomes
     * event_time.
     */
    fun stripNotificationPrefix(key: String): String {
      return if (key.startsWith("gcm.n.")) key.substring(6) else key
    }
  }
}
