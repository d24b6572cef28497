/*
 * Handles clicks on the register screen, chosen by index: 0 submits the registration, 1 finishes
 * the host activity, and any other index opens a date-of-birth picker.
 */
package register

import picker.showDatePicker
import analytics.AnalyticsEvent
import extensions.hideKeyboard
import nu.veldezo.sportid.register.VeldezoRegisterFragment
import app.race.ui.ContextUtils
import java.util.Date

class RegisterClickListener(
    val fragment: VeldezoRegisterFragment,
    val index: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (index) {
            0 -> fragment.viewModel.register()
            // The ?. skips finishing when the fragment has no activity.
            1 -> fragment.activity?.finish()
            else -> {
                fragment.tracker.track(AnalyticsEvent("registration_click_date_of_birth"))
                // The keyboard is hidden first, and the picked date comes back through
                // RegisterValueCallback with index 1.
                fragment.hideKeyboard(view)
                // Use current date if no date of birth is set
                fragment.requireContext().showDatePicker(fragment,
                    fragment.viewModel.dateOfBirthSource.value
                        ?.let {
                            // The stored date-of-birth string is turned back into a Date to preset
                            // the picker.
                            ContextUtils.parseDate(it)
                        } ?: Date(), RegisterValueCallback(fragment, 1))
            }
        }
    }
}
