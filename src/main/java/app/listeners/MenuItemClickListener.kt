package app.listeners

import android.view.MenuItem
import android.widget.PopupMenu

/**
 * The country popup's item click: the clicked item's index in [menuItems] is the index of its
 * country in the holder's list, and that country goes to the holder's callback.
 */
class MenuItemClickListener(
    val menuItems: List<MenuItem>,
    val holder: CountryFilterHolder,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val index = menuItems.indexOf(item)
        if (index < 0) return false
        holder.callback.invoke(holder.countries[index])
        return true
    }
}
