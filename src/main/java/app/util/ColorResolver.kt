package app.util

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The app's small LiveData, preference and dimension helpers that R8 merged into one class:
 * click events fired into LiveData, LiveData exposed read-only, preference pairs written.
 */
object ColorResolver {

    // The mutable source exposed as read-only LiveData.
    @JvmStatic
    fun <T> toLiveData(source: MutableLiveData<T>): LiveData<T> = source

    // The flow collected while observed in the scope's context; collection stops timeoutMs after
    // the last observer leaves.
    @JvmStatic
    fun <T> toLiveData(source: Flow<T>, scope: CoroutineScope, timeoutMs: Long): LiveData<T> =
        source.asLiveData(scope.coroutineContext, timeoutMs)

    // Fires a click event: observers receive Unit.
    @JvmStatic
    fun fire(event: MutableLiveData<Unit>) {
        event.value = Unit
    }

    // Fires an event that carries no payload of its own.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun trigger(event: MutableLiveData<*>) {
        (event as MutableLiveData<Any?>).value = Unit
    }

    // Density-independent pixels to whole screen pixels, rounded to the nearest pixel.
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    // Writes one preference from a key-value pair; a null value removes the key.
    @JvmStatic
    fun put(editor: SharedPreferences.Editor, pair: Pair<String, Any?>): SharedPreferences.Editor =
        putPair(editor, pair)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun putPair(editor: SharedPreferences.Editor, pair: Pair<String, Any?>): SharedPreferences.Editor {
        val (key, value) = pair
        return when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
        }
    }
}
