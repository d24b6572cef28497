package forgotpassword

import nu.veldezo.sportid.databinding.FragmentMaterialForgotPasswordBinding
import nu.veldezo.sportid.databinding.FragmentVeldezoForgotPasswordBinding

// The forgot-password views under the names the observers use: the reset button, its progress
// bar and the email field.

val FragmentMaterialForgotPasswordBinding.resetButton get() = btnResetPasswordMaterial
val FragmentMaterialForgotPasswordBinding.resetProgress get() = pbResetPasswordMaterial
val FragmentMaterialForgotPasswordBinding.email get() = tvProvidedEmail

val FragmentVeldezoForgotPasswordBinding.resetButton get() = btnResetPasswordOperation
val FragmentVeldezoForgotPasswordBinding.resetProgress get() = pbResetPasswordOperation
val FragmentVeldezoForgotPasswordBinding.email get() = tvProvidedEmail
