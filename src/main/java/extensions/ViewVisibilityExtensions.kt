package extensions

import android.content.Context
import android.content.SharedPreferences
import android.view.View

/** Makes the view visible. */
fun View.showView() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hideView() {
    visibility = View.GONE
}

/** The app's default shared preferences. */
fun Context.preferences(): SharedPreferences =
    getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
