/*
 * Serves both buttons of the shortcut detail sheet with one listener class, choosing the action by
 * kind. The URL and shortcut id are read from the fragment's view model at click time, so they
 * reflect whatever the view model holds when the button is pressed.
 */
package app.shortcut

import app.ui2.UiHelpers
import android.view.View
import app.event.model.ReferenceKey
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import event.ActiveEventHolder
import app.db.helper.AppUtils

// kind 0 opens the shortcut's link, any other kind shares the shortcut.
class ShortcutClickListener(val fragment: ShortcutDetailBottomSheetFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val b = fragment
        when (kind) {
            // btnUrl is read only when the shortcut source currently has a value; otherwise null
            // is passed to openStoreLink.
            0 -> UiHelpers.openStoreLink(b as ShortcutDetailBottomSheetFragment, b.viewModel.shortcutSource.value?.btnUrl)
            else -> {
                val h = b.viewModel.shortcutId
                val l = ActiveEventHolder.currentEventId()
                // The shared deep link key pairs the sheet's shortcut id with the event id that
                // ActiveEventHolder reports at click time.
                AppUtils.shareDeepLink(b.requireActivity(), ReferenceKey("shortcut", "shortcut_id", h, l))
            }
        }
    }
}
