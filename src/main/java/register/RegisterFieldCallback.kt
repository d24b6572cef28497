package register

import app.registration.setLastName
import app.registration.setPassword
import app.registration.setFirstName
import androidx.core.view.isGone
import androidx.core.view.isVisible
import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.register.VeldezoRegisterFragment

/**
 * One class serves many callbacks, and index picks which one; any index outside 0 to 12 sets the
 * first name.
 */
class RegisterFieldCallback(
    val fragment: VeldezoRegisterFragment,
    val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (index) {
            // Inputs are cast without checks, so a value of the wrong type for its index throws
            // ClassCastException.
            0 -> fragment.viewModel.setLastName(input as String)
            1 -> fragment.viewModel.setEmail(input as String)
            2 -> fragment.viewModel.setPassword(input as String)
            // True while registration runs: the button is hidden and the progress indicator shown;
            // false reverses both.
            3 -> { val isRegistering = input as Boolean
                fragment.viewBinding.registerButton.isGone = isRegistering
                fragment.viewBinding.registerButtonProgress.isVisible = isRegistering }
            // A null Int clears the error; otherwise it is passed on as an error resource.
            4 -> fragment.viewBinding.firstName.setError(input as Int?)
            5 -> fragment.viewBinding.lastName.setError(input as Int?)
            6 -> fragment.viewBinding.dateOfBirth.setText(input as String?)
            7 -> fragment.viewBinding.dateOfBirth.setError(input as Int?)
            8 ->
                fragment.viewBinding.gender.setText((input as Gender).translatedName)
            9 -> fragment.viewBinding.email.setError(input as Int?)
            10 -> fragment.viewBinding.password.setError(input as Int?)
            11 -> fragment.viewBinding.nationality.setText((input as Country).countryName)
            12 -> fragment.viewBinding.ageContainer.isVisible = input as Boolean
            else -> fragment.viewModel.setFirstName(input as String)
        }
    }
}
