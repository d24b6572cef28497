package register

import app.binding4.ItemParticipantStatsBinding
import nu.veldezo.sportid.databinding.FragmentVeldezoRegisterBinding
import nu.veldezo.sportid.register.VeldezoRegisterFragment

// The Veldezo register form's views under the names RegisterFieldCallback uses.

val VeldezoRegisterFragment.viewBinding: FragmentVeldezoRegisterBinding get() = binding

val FragmentVeldezoRegisterBinding.registerButton get() = submitButton
val FragmentVeldezoRegisterBinding.registerButtonProgress get() = progressBar
val FragmentVeldezoRegisterBinding.firstName get() = firstNameInput
val FragmentVeldezoRegisterBinding.lastName get() = lastNameInput
val FragmentVeldezoRegisterBinding.gender get() = genderInput
val FragmentVeldezoRegisterBinding.email get() = emailInput
val FragmentVeldezoRegisterBinding.password get() = passwordInput
val FragmentVeldezoRegisterBinding.nationality get() = countryInput

/** The Veldezo form has no container around the age permission: the check box itself shows or hides. */
val FragmentVeldezoRegisterBinding.ageContainer get() = ageCheckBox

/** The shield's icon (the view [com.google.common.reflect.d_2.s] tints). */
val ItemParticipantStatsBinding.icon get() = secondView

/** The address a registration that still needs confirming returns (RegisterActivityResultHandler). */
val app.ui.state.RegisterEmailResult.email: String get() = value
