package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The chat SDK's preferences: the app's default preferences file, where the app-user API token is kept.
 */
object SharedPrefsUtil {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
