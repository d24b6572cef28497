/*
 * Kind picks both the action and the target's type: 0 expects the date-of-birth fragment and opens
 * its date picker, 1 expects an array of EditText and hides the keyboard, and other kinds do
 * nothing.
 */
package app.factory

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.util.Preconditions
import java.time.LocalDate
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

internal class DateOfBirthFocusListener(
    private val kind: Int,
    private val target: Any,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View,
        hasFocus: Boolean,
    ) {
        when (kind) {
            0 -> {
                if (!hasFocus) return
                val fragment = target as SettingsEditProfileDateOfBirthFragment
                val context = fragment.requireContext()
                // With no date set, the picker starts thirteen years before today.
                Preconditions.showDatePicker(context, fragment, fragment.profileViewModel.dateOfBirthLive.value ?: LocalDate.now().minusYears(13L), 24)
            }
            1 -> {
                val fields = target as Array<EditText>
                // The keyboard stays while any of the fields still has focus.
                if (fields.any { it.hasFocus() }) return
                val imm = view.context.getSystemService(InputMethodManager::class.java) ?: return
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
