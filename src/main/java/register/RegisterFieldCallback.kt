/*
 * One function type is shared by many observers and text listeners, and index picks the action.
 * Some indices pass typed text to the view model, and others push loading state, error resources
 * or display text onto the bound views. A value of the wrong type for its index makes the cast
 * throw.
 */
package register

import androidx.core.view.isGone
import androidx.core.view.isVisible
import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterFieldCallback(
    val fragment: VeldezoRegisterFragment,
    val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (index) {
            0 -> fragment.viewModel.updateLastName(input as String)
            1 -> fragment.viewModel.setEmail(input as String)
            2 -> fragment.viewModel.updatePassword(input as String)
            // While registering, the submit button is hidden and the progress bar is shown, and
            // false reverses both.
            3 -> { val isRegistering = input as Boolean
                fragment.binding.submitButton.isGone = isRegistering
                fragment.binding.progressBar.isVisible = isRegistering }
            // The value is cast to Int?, so null is accepted here as well as a resource id.
            4 -> fragment.binding.firstNameInput.setError(input as Int?)
            5 -> fragment.binding.lastNameInput.setError(input as Int?)
            6 -> fragment.binding.dateOfBirth.setText(input as String?)
            7 -> fragment.binding.dateOfBirth.setError(input as Int?)
            8 ->
                fragment.binding.genderInput.setText((input as Gender).translatedName)
            9 -> fragment.binding.emailInput.setError(input as Int?)
            10 -> fragment.binding.passwordInput.setError(input as Int?)
            11 -> fragment.binding.countryInput.setText((input as Country).countryName)
            12 -> fragment.binding.ageCheckBox.isVisible = input as Boolean
            else -> fragment.viewModel.updateFirstName(input as String)
        }
    }
}
