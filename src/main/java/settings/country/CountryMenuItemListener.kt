/*
 * Applies system-bar insets to the content's left, right and top margins, leaving the bottom as it
 * is, and turns a picked popup item into a country selection.
 */
package settings.country

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

class CountryMenuItemListener(val fragment : SettingsEditProfileCountryFragment) :
    OnApplyWindowInsetsListener, PopupMenu.OnMenuItemClickListener {

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )
        fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = insets.left
            rightMargin = insets.right
            topMargin = insets.top
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    override fun onMenuItemClick(menuitem: MenuItem): Boolean {
        // Item ids are the list indices set when the menu was built, so id 2 selects countries[2].
        fragment.profileViewModel.countryInput.value = fragment.countries[menuitem.itemId]
        return true
    }
}
