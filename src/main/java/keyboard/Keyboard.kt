package keyboard

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.db.helper.AppUtils

/** Hides the soft keyboard shown for [view]. */
fun hideKeyboard(activity: FragmentActivity, view: View) = AppUtils.hideKeyboard(activity, view)
