package app.extensions

import android.content.SharedPreferences

/**
 * Puts the pair's value under its key with the setter for the value's type; a null value removes
 * the key.
 */
@Suppress("UNCHECKED_CAST")
fun SharedPreferences.Editor.putPair(pair: Pair<String, Any?>): SharedPreferences.Editor {
    val (key, value) = pair
    return when (value) {
        null -> remove(key)
        is String -> putString(key, value)
        is Long -> putLong(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Set<*> -> putStringSet(key, value as Set<String>)
        else -> throw IllegalArgumentException("Unsupported preference type ${value::class.java.name} for key $key")
    }
}
