package app.di.factory

import android.content.SharedPreferences
import com.squareup.moshi.Moshi

/**
 * Preferences store built by ServiceFactory (index 0): the shared preferences and the Moshi
 * instance that reads and writes their JSON values.
 */
class PreferencesStorage(val sharedPreferences: SharedPreferences, val moshi: Moshi)
