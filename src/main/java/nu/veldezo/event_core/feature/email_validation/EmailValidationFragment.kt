package nu.veldezo.event_core.feature.email_validation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.emailvalidation.EmailValidationArguments
import app.emailvalidation.EmailValidationBinder
import app.emailvalidation.EmailValidationStateHandler
import app.emailvalidation.EmailValidationViewModel
import app.emailvalidation.checkUser
import app.emailvalidation.resendEmail
import app.layouts.FragmentEmailValidationBinding
import extensions.viewBinding
import kotlinx.coroutines.launch

/**
 * Asks the user to confirm the e-mail address given by EmailValidationAction; confirming checks
 * the account and leaves the screen once it is validated.
 */
class EmailValidationFragment : Hilt_EmailValidationFragment() {

    val binding: FragmentEmailValidationBinding by viewBinding(EmailValidationBinder())

    val lifecycleHelper: Lazy<NavController> = lazy { findNavController() }

    val viewModel: EmailValidationViewModel by viewModels()

    private val email: String by lazy {
        (EmailValidationArguments(this, 0).invoke() as Bundle).getString("email")
            ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.email.text = email
        viewModel.loading.observe(viewLifecycleOwner) { EmailValidationStateHandler(this, 1).invoke(it) }
        viewModel.success.observe(viewLifecycleOwner) { EmailValidationStateHandler(this, 0).invoke(it) }
        binding.confirmButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { checkUser(viewModel, email) }
        }
        binding.resendButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { resendEmail(viewModel, email) }
        }
    }
}
