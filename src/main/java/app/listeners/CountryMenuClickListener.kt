/*
 * Click handler for the country row. Dispatch 0 opens a PopupMenu anchored at the binding's
 * primaryView, with one item for each of the holder's countries, and MenuItemClickListener handles
 * the choice. Any other dispatch value passes null to the holder's callback.
 */
package app.listeners

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

class CountryMenuClickListener(
    val viewModel: CountryFilterHolder,
    val dispatch: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (dispatch) {
            0 -> {
                val menuItems = mutableListOf<MenuItem>()
                val context = viewModel.binding.rootLayout.context

                PopupMenu(context, viewModel.binding.primaryView).apply {
                    viewModel.countries.forEach { country ->
                        val item = menu.add(country.countryName)
                        // menuItems is filled in the same order as countries and handed with the
                        // holder to MenuItemClickListener.
                        menuItems.add(item)
                    }
                    setOnMenuItemClickListener(
                        MenuItemClickListener(menuItems, viewModel)
                    )
                }.show()
            }
            else -> viewModel.callback.invoke(null)
        }
    }

}
