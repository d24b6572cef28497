/*
 * Links the view model and the registration views, with one case per fieldIndex. Cases 0 to 9 push
 * observed state into the binding, and cases 10 and up push typed text the other way, into the
 * view model. The value arrives untyped and each case casts it, so pairing an observer with the
 * wrong index fails at the cast. Any unmatched index, including 13 and negative ones, lands on the
 * password branch.
 */
package register

import android.view.View
import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.register.MaterialRegisterFragment

/**
 * Updates the registration views from observed values and passes input changes to the view model.
 * @param fieldIndex determines which value is handled (0=loading, 1=first name error, 2=last name error, 3=date of birth, 4=date of birth error, 5=gender, 6=email error, 7=password error, 8=nationality, 9=age container visibility, 10=first name input, 11=last name input, 12=email input, otherwise password input).
 */
class RegisterStateObserver(
    val self: MaterialRegisterFragment,
    val fieldIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val fragment = self
        when (fieldIndex) {
            0 -> {
                val isLoading = value as Boolean
                // When loading is true the button is hidden and the progress bar shown; false does
                // the reverse, so exactly one is visible.
                fragment.binding.registerButton.visibility = if (isLoading) View.GONE else View.VISIBLE
                fragment.binding.registerButtonProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }

            1 -> {
                // A null resource id clears the field's error; otherwise the id is resolved to its
                // string. Cases 2, 4, 6 and 7 repeat this.
                val errorRes = value as Int?
                fragment.binding.firstName.error = errorRes?.let { fragment.getString(it) }
            }

            2 -> {
                val errorRes = value as Int?
                fragment.binding.lastName.error = errorRes?.let { fragment.getString(it) }
            }

            3 -> {
                val dateOfBirth = value as String?
                fragment.binding.dateOfBirthInput.setText(dateOfBirth)
            }

            4 -> {
                val errorRes = value as Int?
                fragment.binding.dateOfBirth.error = errorRes?.let { fragment.getString(it) }
            }

            5 -> {
                // Unlike the error cases, gender and country values must be non-null or the cast
                // throws.
                val selectedGender = value as Gender
                fragment.binding.genderInput.setText(selectedGender.translatedName)
            }

            6 -> {
                val errorRes = value as Int?
                fragment.binding.email.error = errorRes?.let { fragment.getString(it) }
            }

            7 -> {
                val errorRes = value as Int?
                fragment.binding.password.error = errorRes?.let { fragment.getString(it) }
            }

            8 -> {
                val selectedCountry = value as Country
                fragment.binding.nationalityInput.setText(selectedCountry.countryName)
            }

            9 -> {
                val showAgeRestriction = value as Boolean
                fragment.binding.ageContainer.visibility = if (showAgeRestriction) View.VISIBLE else View.GONE
            }

            10 -> {
                val first = value as String
                fragment.viewModel.inputs.set(first, "first_name")
            }

            11 -> {
                val last = value as String
                fragment.viewModel.inputs.set(last, "last_name")
            }

            12 -> {
                val emailValue = value as String
                // Only email goes through setEmail instead of inputs.set.
                fragment.viewModel.setEmail(emailValue)
            }

            else -> {
                val pass = value as String
                fragment.viewModel.inputs.set(pass, "password")
            }
        }
    }
}
