/*
 * Gathers several unrelated callbacks in one class. It turns profile-installer result codes into
 * log lines and rate-limits a directory-capacity check behind a lock it shares with other holders
 * of LifecycleState.lock. It also tests whether an image size is large in both dimensions and
 * builds a SQLite-backed store from an event's fields. Most other overrides do nothing or return
 * empty, null or already-completed values. The companion holds a mutable instance slot and static
 * logging entry points.
 */
package app.diagnostics

import analytics.AnalyticsEvent
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.util.Log
import androidx.camera.core.impl.W_2
import androidx.camera.core.impl.o_2
import androidx.camera.core.impl.x_2
import androidx.profileinstaller.c_2
import com.facebook.LoggingBehavior
import com.google.common.util.concurrent.f_2
import config.ConfigValue
import database.DatabaseHelper
import events.AccessTokens
import flags.FeatureFlags
import futures.Futures
import futures.ImmediateFuture
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.reflect.jvm.internal.impl.protobuf.s_2
import lifecycle.LifecycleCallback
import lifecycle.LifecycleState
import progress.ProgressListener
import coil.size.PixelDimension
import coil.size.Size
import sqlite.SqliteStore

class LoginTag : LifecycleCallback, ProgressListener, s_2, o_2, c_2 {
    /**
     * Codes 1–8, 10 and 11 get a name; any other code, including 9, logs an empty message. Codes
     * 6, 7 and 8 log at error level with obj cast to Throwable, so obj must then be a Throwable or
     * null. For example, code 7 with an IOException logs RESULT_IO_EXCEPTION plus its stack trace.
     */
    override fun f(i: Int, obj: Serializable?) {
        val message: String
        when (i) {
            1 -> {
                message = "RESULT_INSTALL_SUCCESS"
            }
            2 -> {
                message = "RESULT_ALREADY_INSTALLED"
            }
            3 -> {
                message = "RESULT_UNSUPPORTED_ART_VERSION"
            }
            4 -> {
                message = "RESULT_NOT_WRITABLE"
            }
            5 -> {
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6 -> {
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7 -> {
                message = "RESULT_IO_EXCEPTION"
            }
            8 -> {
                message = "RESULT_PARSE_EXCEPTION"
            }
            10 -> {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11 -> {
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
            else -> {
                message = ""
            }
        }
        if (((i != 6 && i != 7) && i != 8)) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, obj as Throwable?)
        }
    }

    override fun V(list: ArrayList<*>, i: Int, i1: Int): f_2<*> {
        return Futures.immediateFuture(Collections.emptyList<Any?>())
    }

    override fun canInstallProfile(): Boolean {
        // The directory listing is refreshed only every 30 calls or after 30 seconds.
        synchronized(LifecycleState.lock) {
            val i = LifecycleState.checkCount
            LifecycleState.checkCount = i + 1
            // The counter is read before it is incremented, so the pre-increment value reaches 30
            // on the 31st call after a reset. The other trigger is more than 30000 ms of uptime
            // since the last refresh. Both counters reset together.
            if (i >= 30 || SystemClock.uptimeMillis() > LifecycleState.lastCheckTime + 30000) {
                LifecycleState.checkCount = 0
                LifecycleState.lastCheckTime = SystemClock.uptimeMillis()
                // A null listing counts as zero entries and so reports capacity. With 799 entries
                // the result is true, and with 800 it is false. Calls between refreshes return
                // this cached value.
                LifecycleState.hasCapacity = (LifecycleState.directory.list()?.size ?: 0) < 800
            }
            return LifecycleState.hasCapacity
        }
    }

    override fun f0(): x_2? {
        return null
    }

    override fun G(config: x_2) {}

    override fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onProgress(current: Int, max: Int) {}

    override fun setOptions(options: Map<*, *>) {}

    override fun J(): Rect {
        return Rect()
    }

    /**
     * Both sides must exceed 100 pixels. A non-pixel dimension counts as Int.MAX_VALUE and always
     * passes. So 200x50 gives false, 100x200 gives false, 101x101 gives true and Size.ORIGINAL
     * gives true.
     */
    override fun isLargeSize(size: Size): Boolean {
        val width = size.width
        val maxValue = 100
        val pxWidth = if ((width is PixelDimension)) width.value else Int.MAX_VALUE
        if (pxWidth > maxValue) {
            val height = size.height
            val pxHeight = if ((height is PixelDimension)) height.value else Int.MAX_VALUE
            if (pxHeight > maxValue) {
                return true
            }
        }
        return false
    }

    override fun b0(z: Boolean): f_2<*> {
        return ImmediateFuture.nullFuture
    }

    override fun U(builder: W_2) {}

    override fun O(i: Int) {}

    override fun getExtras(): Map<*, *> {
        return emptyMap<Any?, Any?>()
    }

    override fun onRangeChanged(start: Int, end: Int) {}

    override fun putOptions(options: HashMap<*, *>) {}

    override fun w0() {}

    fun createFetcher(context: AnalyticsEvent): DatabaseHelper {
        // Each event field is cast to the type the constructor expects, and a field of another
        // type makes the cast throw.
        return SqliteStore(context.context as Context, context.configName as String, context.element as ConfigValue)
    }

    /** Registers [accessToken] to be replaced by ACCESS_TOKEN_REMOVED. */
    @Synchronized
    fun clearAccessToken(accessToken: String) {
        FeatureFlags.isLoggingBehaviorEnabled(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
        // The map is keyed by the token, so registering the same token twice leaves a single
        // entry.
        synchronized(this) { AccessTokens.replacements.put(accessToken, "ACCESS_TOKEN_REMOVED") }
    }

    companion object {
        @JvmField
        var instance: LoginTag? = null

        @JvmStatic
        fun log(behavior: LoggingBehavior, tag: String, string: String) {
            logMessage(behavior, tag, string)
        }

        // Only queries whether the behavior is enabled; nothing is written.
        @JvmStatic
        fun logMessage(behavior: LoggingBehavior, tag: String, string: String) {
            FeatureFlags.isLoggingBehaviorEnabled(behavior)
        }

        @JvmStatic
        fun logBehavior(behavior: LoggingBehavior, tag: String, format: String?, vararg args: Any?) {
            // The format and args are never formatted; only the flag lookup runs.
            FeatureFlags.isLoggingBehaviorEnabled(behavior)
        }
    }
}
