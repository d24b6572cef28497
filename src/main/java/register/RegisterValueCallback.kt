package register

import nu.veldezo.sportid.register.VeldezoRegisterFragment
import java.util.Calendar
import java.util.Date

/**
 * The date picker's result on the Veldezo register form (RegisterClickListener opens the picker
 * with index 1): the picked day goes through the fragment's own date-set handler, which stores it
 * as the date of birth.
 */
class RegisterValueCallback(
    val fragment: VeldezoRegisterFragment,
    val index: Int,
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        fragment.onDateSet(null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }
}
