/*
 * Turns a chosen popup-menu item into a stored country or gender input. The item id is used as the
 * index into the view model's list.
 */
package register

import android.widget.PopupMenu
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterMenuItemListener2(
    val fragment: VeldezoRegisterFragment,
    val index: Int,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
        when (index) {
            0 -> { fragment.viewModel.countries[item.itemId].let { fragment.viewModel.inputs.set(it.alpha2, "country") }
            return true }
        }
        // Any index other than 0 falls through to the gender list.
        fragment.viewModel.genders[item.itemId].let { fragment.viewModel.inputs.set(it.name, "gender") }

        return true
    }
}
