package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.livedata.ConsumableLiveData
import com.google.android.material.color.MaterialColors
import extensions.observeEvent
import extensions.viewBinding
import kotlin.properties.ReadOnlyProperty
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

    // A one-shot event source exposed read-only: its observers never receive null.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> toLiveData(source: ConsumableLiveData<T>): LiveData<T> = source as LiveData<T>

    // The flow collected while observed in the scope's context; collection stops timeoutMs after
    // the last observer leaves.
    @JvmStatic
    fun <T> toLiveData(source: Flow<T>, scope: CoroutineScope, timeoutMs: Long): LiveData<T> =
        source.asLiveData(scope.coroutineContext, timeoutMs)

    // Fires a click event: the observers active now receive Unit, and the click is not kept, so
    // it is handled once (a screen that comes back does not get it again).
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fire(event: MutableLiveData<Unit>) {
        event.value = Unit
        (event as MutableLiveData<Unit?>).value = null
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

    // The fragment's view binding, made from its view on first read and handed to onViewDestroyed
    // when the view goes (see extensions.viewBinding).
    @JvmStatic
    fun <T : Any> viewBinding(
        fragment: Fragment,
        viewBindingFactory: (View) -> T,
        onViewDestroyed: (T) -> Any?,
    ): ReadOnlyProperty<Fragment, T> = fragment.viewBinding(viewBindingFactory, onViewDestroyed)

    // Each non-null event value goes to onEvent while the owner is active.
    @JvmStatic
    fun <T> observeEvent(event: LiveData<T>, owner: LifecycleOwner, onEvent: (T & Any) -> Unit) {
        event.observeEvent(owner, onEvent)
    }

    // The same for an Observer.
    @JvmStatic
    fun <T> observeEventValue(event: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T & Any>) {
        event.observeEvent(owner) { observer.onChanged(it) }
    }

    // Every value of the state, null included, goes to onChanged while the owner is active.
    @JvmStatic
    fun <T> observeState(state: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) {
        state.observe(owner) { onChanged(it) }
    }

    // The theme colour behind the attribute; a theme without it fails with a message naming it.
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int): Int =
        MaterialColors.getColor(context, attr, ColorResolver::class.java.simpleName)
}
