/*
 * Veldezo-style change-password form in which currentPasswordInput and newPasswordInput feed
 * currentPassword and newPassword on a RegistrationViewModel from the password component. The
 * submit button calls changePassword, and statusMessage, newsletter and termsChecked come back as
 * status text and field errors. An optional id argument tints the icons, the buttons and the
 * progress bar. It also sets the error background of each VeldezoInput in the layout.
 */
package nu.veldezo.sportid.password.change

import nu.veldezo.sportid.sportId
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.allViews as allChildren
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import org.koin.core.component.KoinComponent
import nu.veldezo.sportid.databinding.FragmentVeldezoChangePasswordBinding
import extensions.onTrim
import extensions.viewBinding
import org.koin.core.Koin
import nu.veldezo.shared.components.VeldezoInput
import app.registration.ParcelableIds
import app.registration.RegistrationViewModel
import org.koin.mp.KoinPlatformTools
import args.ArgsKey

/**
 * Veldezo-style change-password form; listeners attach to the editText inside each input
 * wrapper.
 */
class VeldezoChangePasswordFragment : Fragment(R.layout.fragment_veldezo_change_password), KoinComponent {

    val binding: FragmentVeldezoChangePasswordBinding by viewBinding(FragmentVeldezoChangePasswordBinding::bind) {}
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
            // The id is treated as a packed ARGB color int.
            val tint = toInt()
            val tintList = ColorStateList.valueOf(tint)
            with(binding) {
                backButton.imageTintList = tintList
                statusText.setTextColor(tint)
                currentPasswordInput.setIconTint(tint)
                newPasswordInput.setIconTint(tint)
                submitButton.backgroundTintList = tintList
                progressBar.indeterminateTintList = tintList

                // Update all input error backgrounds
                root.allChildren.asIterable().forEach {
                    // allViews covers the root and all nested descendants, so every VeldezoInput
                    // is recolored however deep it sits, and other views are ignored.
                    if (it is VeldezoInput) {
                        it.setErrorBackgroundColor(tint)
                    }
                }
            }
        }

        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.currentPasswordInput.setText(viewModel.currentPassword)
        // The wrapper is filled before the listener goes on its inner editText, so the restored
        // value is not fed back through onTrim.
        binding.currentPasswordInput.editText.onTrim { viewModel.currentPassword = it }

        binding.newPasswordInput.setText(viewModel.newPassword)
        binding.newPasswordInput.editText.onTrim { viewModel.newPassword = it }

        // The click only requests the change, and ChangePasswordActivity closes on passwordChanged
        // or newPasswordEvent from its own view model.
        binding.submitButton.setOnClickListener { viewModel.changePassword() }

        // Bind views to viewmodel
        viewModel.statusMessage.observe(viewLifecycleOwner) {
            binding.statusText.text = it
        }
        viewModel.newsletter.observe(viewLifecycleOwner) {
            // The newsletter value goes unchanged to VeldezoInput.setError, which shows the error
            // on currentPasswordInput.
            binding.currentPasswordInput.setError(it)
        }
        viewModel.termsChecked.observe(viewLifecycleOwner) {
            binding.newPasswordInput.setError(it)
        }
    }

    companion object : ArgsKey {
        /**
         * An empty Bundle replaces missing extras, so args can still read the arguments.
         */
        fun newInstance(extras: Bundle?): VeldezoChangePasswordFragment =
            VeldezoChangePasswordFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
