package app.registration

import nu.veldezo.shared.data.model.Gender

// The names under which the login and register helpers (observers, menu listeners, field
// callbacks) reach the view model's form; each one leads to the member that holds it.

/** The register form's stored inputs ([RegistrationViewModel.inputs]). */
val RegistrationViewModel.formState: RegistrationInputs get() = inputs
val RegistrationViewModel.form: RegistrationInputs get() = inputs

/** Stores [value] under [key], value first as the helpers call it ([RegistrationInputs.set]). */
fun RegistrationInputs.put(value: Any?, key: String) = set(value, key)

fun RegistrationViewModel.onEmailChanged(email: String) = setEmail(email)

fun RegistrationViewModel.setFirstName(value: String) { firstName = value }

fun RegistrationViewModel.setLastName(value: String) { lastName = value }

fun RegistrationViewModel.setPassword(value: String) { password = value }

/** Picks the country by its alpha-2 code, as [RegistrationViewModel.selectCountry] stores it. */
fun RegistrationViewModel.setCountry(alpha2: String) {
    savedStateHandle["country"] = alpha2
}

/** Picks [gender], stored by name as [RegistrationViewModel.selectGender] does. */
fun RegistrationViewModel.setGender(gender: Gender) {
    savedStateHandle["gender"] = gender.name
}
