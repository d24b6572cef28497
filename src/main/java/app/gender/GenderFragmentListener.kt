/*
 * Listens both for window insets and for choices in the gender popup. Insets become the left,
 * right and top margins of the binding's content view. A chosen item's ID is used as an index into
 * the fragment's genderOptions, and that gender is passed to the view model.
 */
package app.gender

import android.view.MenuItem
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment

class GenderFragmentListener(private val fragment: SettingsEditProfileGenderFragment) : OnApplyWindowInsetsListener, PopupMenu.OnMenuItemClickListener {
    public override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val navBarInsets = windowInsets.getInsets(519)
        val content = fragment.binding.content
        val layoutParams = content.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = navBarInsets.left
        layoutParams.rightMargin = navBarInsets.right
        layoutParams.topMargin = navBarInsets.top
        // Assigning layoutParams back makes the view take the new margins; the insets are then
        // returned unchanged.
        content.layoutParams = layoutParams
        return windowInsets
    }

    public override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val viewModel = fragment.viewModel
        val gender = fragment.genderOptions[menuItem.itemId]
        viewModel.selectGender(gender)
        return true
    }
}
