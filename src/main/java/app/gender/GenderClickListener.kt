/*
 * Handles clicks on the gender screen, with the action chosen by the ID given at construction: 0
 * navigates up, 1 validates and saves, and any other value opens a popup listing the fragment's
 * gender options.
 */
package app.gender

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.editprofile.saveGender
import app.util.styledText
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment

class GenderClickListener(private val fragment: SettingsEditProfileGenderFragment, private val switchingId: Int) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (this.switchingId) {
            0 -> {
                fragment.navController.navigateUp()
            }

            1 -> {
                val viewModel = fragment.viewModel
                val state = viewModel.gender.value
                // With no gender selected, the save is refused and the required-field error is
                // set. Otherwise the error is cleared before the save starts in the view model's
                // scope.
                if (state == null) {
                    viewModel.genderError.value = R.string.settings_edit_profile_gender_required
                } else {
                    viewModel.genderError.value = null
                    viewModel.viewModelScope.launch {
                        viewModel.saveGender()
                    }
                }
            }

            else -> {
                val popupMenu = PopupMenu(fragment.requireContext(), view)
                fragment.genderOptions.forEachIndexed { index, gender ->
                    val menu = popupMenu.getMenu()
                    val context = fragment.requireContext()
                    // Each item's ID is its index in genderOptions, and GenderFragmentListener
                    // uses that ID to look the choice up again, so the list must keep its order
                    // while the popup is open.
                    menu.add(0, index, index, styledText(context, fragment.getString(gender.translatedName)))
                }
                popupMenu.setOnMenuItemClickListener(GenderFragmentListener(fragment))
                popupMenu.show()
            }
        }
    }
}
