package register

import app.registration.setCountry
import app.registration.setGender
import android.widget.PopupMenu
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterMenuItemListener2(
    val fragment: VeldezoRegisterFragment,
    val index: Int,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
        when (index) {
            // The item id is used as a list position, so menu ids must match countries and genders
            // order.
            0 -> { fragment.viewModel.countries[item.itemId].let { fragment.viewModel.setCountry(it.alpha2) }
            return true }
        }
        // Any index other than 0 is treated as the gender menu.
        fragment.viewModel.genders[item.itemId].let { fragment.viewModel.setGender(it) }

        return true
    }
}
