/*
 * Writes the choice from the country or gender popup menu into the view model inputs, chosen by
 * the action code. The clicked item's id serves as the index into the matching list.
 */
package register

import android.view.MenuItem
import android.widget.PopupMenu
import nu.veldezo.sportid.register.MaterialRegisterFragment

/**
 * Handles menu item clicks in the country and gender dropdown menus.
 * @param action 0 = country selection, otherwise gender selection.
 */
class RegisterMenuItemListener(
    val self: MaterialRegisterFragment,
    val action: Int,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = self
        when (action) {
            0 -> {
                // Menu item ids must equal list positions, and an id past the end throws
                // IndexOutOfBoundsException.
                val idx = item.itemId
                val countriesList = fragment.viewModel.countries
                val country = countriesList[idx]
                // Countries are stored by their alpha2 code, and genders below by their name.
                fragment.viewModel.inputs.set(country.alpha2, "country")
                return true
            }

            else -> {
                val idx = item.itemId
                val genderList = fragment.viewModel.genders
                val gender = genderList[idx]
                fragment.viewModel.inputs.set(gender.name, "gender")
                return true
            }
        }
    }
}
