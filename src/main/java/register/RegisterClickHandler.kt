/*
 * Dispatches clicks in the registration fragment by action code. 0 finishes the host activity if
 * the fragment is attached, 1 asks the view model to register, and any other code opens a date
 * picker seeded from the current date of birth.
 */
package register

import android.view.View
import dates.parseDate
import nu.veldezo.sportid.register.MaterialRegisterFragment
import picker.showDatePicker
import ui.clearFocus
import java.util.Date

/**
 * Handles button clicks for the registration fragment.
 * @param action 0 = close activity, 1 = submit registration, otherwise open the date of birth picker.
 */
class RegisterClickHandler(
    val self: MaterialRegisterFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        val fragment = self
        when (action) {
            0 -> fragment.activity?.finish()
            1 -> fragment.viewModel.register()
            else -> {
                fragment.clearFocus(clickedView)
                val ctx = fragment.requireContext()
                val currentDateStr = fragment.viewModel.dateOfBirthSource.value
                // If the stored string is null, or parseDate yields null, the picker starts at the
                // current date and time.
                val currentDate = currentDateStr?.parseDate() ?: Date()

                ctx.showDatePicker(
                    fragment,
                    currentDate,
                    DateSelectedListener(fragment, 4),
                )
            }
        }
    }
}
