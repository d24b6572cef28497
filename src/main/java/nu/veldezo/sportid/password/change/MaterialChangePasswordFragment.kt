/*
 * Material-style change-password form that binds a current and a new password field to a
 * RegistrationViewModel from the password component. Edits flow into currentPassword and
 * newPassword, and the submit button calls changePassword. The view model's statusMessage,
 * newsletter and termsChecked flow back as status text and field errors. An optional id argument
 * tints the back button, status text, field icons, submit button and progress bar.
 */
package nu.veldezo.sportid.password.change

import nu.veldezo.sportid.sportId
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import org.koin.core.component.KoinComponent
import app.viewbinding.CoordinatorInputBinding
import extensions.onTrim
import extensions.viewBinding
import org.koin.core.Koin
import app.registration.ParcelableIds
import app.registration.RegistrationViewModel
import org.koin.mp.KoinPlatformTools
import companions.FragmentCompanion

class MaterialChangePasswordFragment : Fragment(R.layout.fragment_material_change_password), KoinComponent {

    val binding: CoordinatorInputBinding by viewBinding(CoordinatorInputBinding::bind) {}
    val viewModel: RegistrationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        sportId().passwordComponent().viewModel()
    }
    private val args: ParcelableIds by lazy {
        ChangePasswordFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Koin lookups through this KoinComponent resolve against the global default context.
     */
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Set custom colors to views if a tint was passed
        args.id?.run {
            // The id is used directly as a packed ARGB color int.
            val tint = toInt()
            val tintList = ColorStateList.valueOf(tint)
            with(binding) {
                backButton.imageTintList = tintList
                statusText.setTextColor(tint)
                firstInput.setCompoundDrawableTintList(ColorStateList.valueOf(tint))
                secondInput.setCompoundDrawableTintList(ColorStateList.valueOf(tint))
                submitButton.backgroundTintList = tintList
                progressBar.indeterminateTintList = tintList
            }
        }

        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Set fields from viewmodel
        binding.firstInput.setText(viewModel.currentPassword)
        // Filling before attaching onTrim keeps the restored value from being written back;
        // afterwards each delivered value replaces currentPassword.
        binding.firstInput.onTrim { viewModel.currentPassword = it }

        binding.secondInput.setText(viewModel.newPassword)
        binding.secondInput.onTrim { viewModel.newPassword = it }

        binding.submitButton.setOnClickListener { viewModel.changePassword() }

        // Both fields mask their characters, because neither sets a transformation anywhere else.
        binding.firstInput.transformationMethod = PasswordTransformationMethod()
        binding.secondInput.transformationMethod = PasswordTransformationMethod()

        // Bind views to viewmodel
        viewModel.statusMessage.observe(viewLifecycleOwner) {
            binding.statusText.text = it
        }
        viewModel.newsletter.observe(viewLifecycleOwner) {
            // newsletter carries a string resource id that is shown as firstInput's error, and
            // null clears it.
            binding.firstInput.error = it?.let(::getString)
        }
        viewModel.termsChecked.observe(viewLifecycleOwner) {
            // termsChecked works the same way for secondInput, so a null value removes its error.
            binding.secondInput.error = it?.let(::getString)
        }
    }

    companion object : FragmentCompanion {
        /**
         * An empty Bundle stands in for missing extras, so requireArguments() in args does not
         * throw.
         */
        fun newInstance(extras: Bundle?): MaterialChangePasswordFragment =
            MaterialChangePasswordFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
