/*
 * Applies an appearance picked from the popup menu and keeps the settings content clear of window
 * insets. onMenuItemClick maps the item id back to the fragment's appearances list as an index. It
 * stores that appearance's setting under "dark_mode_setting", passes the same value to
 * AppCompatDelegate as the default night mode, and publishes the appearance to the view model.
 */
package app.settings.appearance

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.settings2.AppPreferences
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment

class AppearanceMenuListener(val fragment:SettingsAppearanceFragment):OnApplyWindowInsetsListener, PopupMenu.OnMenuItemClickListener {
    override fun onApplyWindowInsets(v:View, insets:WindowInsetsCompat):WindowInsetsCompat {
        val barInsets=insets.getInsets(519)
        // keep the content clear of the left, right and top insets
        fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin=barInsets.left
            rightMargin=barInsets.right
            topMargin=barInsets.top
        }
        // Returned unchanged, so other listeners further along still see the full insets.
        return insets
    }

    override fun onMenuItemClick(item:MenuItem):Boolean {
        val viewModel=fragment.appearanceViewModel
        // An item id outside the list's range throws IndexOutOfBoundsException, so the menu ids
        // must stay equal to list indexes.
        val appearance=fragment.appearances[item.itemId]
        with(AppPreferences.defaultPreferences.edit()) {
            putInt("dark_mode_setting", appearance.setting)
            apply()
        }
        AppCompatDelegate.setDefaultNightMode(appearance.setting)
        viewModel.selectedAppearance.value = appearance
        // Returning true reports the click as handled to PopupMenu.
        return true
    }
}
