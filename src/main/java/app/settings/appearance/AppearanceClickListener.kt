/*
 * Handles clicks on the appearance settings screen, choosing behaviour by the action code fixed at
 * construction. Code 0 navigates up through the fragment's lifecycle helper. Any other code opens
 * a popup menu anchored to the clicked view, listing the fragment's appearances.
 * AppearanceMenuListener handles the pick.
 */
package app.settings.appearance

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.util.styledText
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment

class AppearanceClickListener(val fragment:SettingsAppearanceFragment, val action:Int):View.OnClickListener {
    override fun onClick(v:View) {
        when(action) {
            0->fragment.lifecycleHelper.value.navigateUp()
            else->{
                val menu=PopupMenu(fragment.requireContext(), v)
                // menu item ids are indexes into the fragment's appearances
                fragment.appearances.forEachIndexed{i, it->menu.menu.add(0, i, i,
                                                                              styledText(fragment.requireContext(), fragment.getString(it.nameRes)))}
                menu.setOnMenuItemClickListener(AppearanceMenuListener(fragment))
                menu.show()
            }
        }
    }
}
