/*
 * Veldezo-style login form that pushes email and password edits into a RegistrationViewModel and
 * renders its status message and field errors. An optional id argument becomes a tint for the back
 * button, status text, password icon, buttons and progress bar. The same tint also colors the
 * error background of each VeldezoInput in the layout. The text is set through each wrapper, while
 * the edit listeners go on its inner editText.
 */
package nu.veldezo.sportid.login

import nu.veldezo.sportid.sportId
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.allViews as allChildren
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import colors.ColorTools
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import org.koin.core.component.KoinComponent
import nu.veldezo.sportid.databinding.FragmentVeldezoLoginBinding
import extensions.onTrim
import extensions.viewBinding
import org.koin.core.Koin
import nu.veldezo.shared.components.VeldezoInput
import app.registration.ParcelableIds
import app.registration.RegistrationViewModel
import org.koin.mp.KoinPlatformTools

/**
 * Veldezo-style login form; its inputs wrap an editText, so listeners attach to that inner
 * field.
 */
class VeldezoLoginFragment : Fragment(R.layout.fragment_veldezo_login), KoinComponent {

    val binding: FragmentVeldezoLoginBinding by viewBinding(FragmentVeldezoLoginBinding::bind) {}
    val viewModel: RegistrationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        sportId().loginComponent().viewModel()
    }
    private val args: ParcelableIds by lazy {
        LoginFragmentArgs.fromBundle(requireArguments())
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
                passwordInput.setIconTint(tint)
                secondaryButton.backgroundTintList = ColorStateList.valueOf(tint)
                // State lists match in order: pressed shows withAlpha(tint, 130), and anything
                // else matches the not-pressed row and shows the plain tint.
                primaryButton.setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_pressed),
                            intArrayOf(-android.R.attr.state_pressed)
                        ),
                        intArrayOf(ColorTools.withAlpha(tint, 130), tint)
                    )
                )
                progressBar.indeterminateTintList = ColorStateList.valueOf(tint)

                // Update all input error backgrounds
                root.allChildren.asIterable().forEach {
                    // allViews yields the root and every nested descendant, so wrappers deeper in
                    // the hierarchy are recolored as well, and views of any other type are
                    // skipped.
                    if (it is VeldezoInput) {
                        it.setErrorBackgroundColor(tint)
                    }
                }
            }
        }

        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.emailInput.setText(viewModel.email)
        // The wrapper is filled before the listener goes on its editText, so the restored email is
        // not passed back through onTrim.
        binding.emailInput.editText.onTrim { viewModel.email = it }

        binding.passwordInput.setText(viewModel.password)
        // Each value onTrim delivers replaces viewModel.password, which login() can then read.
        binding.passwordInput.editText.onTrim { viewModel.password = it }

        binding.secondaryButton.setOnClickListener { viewModel.forgotPassword() }

        // The click only starts the attempt, and success or the e-mail case is reported later
        // through view model LiveData.
        binding.primaryButton.setOnClickListener { viewModel.login() }

        // Bind views to viewmodel
        viewModel.statusMessage.observe(viewLifecycleOwner) {
            binding.statusText.text = it
        }
        viewModel.emailError.observe(viewLifecycleOwner) {
            // The value goes unchanged to VeldezoInput.setError rather than being resolved with
            // getString here.
            binding.emailInput.setError(it)
        }
        viewModel.passwordError.observe(viewLifecycleOwner) {
            binding.passwordInput.setError(it)
        }
    }

    companion object {
        /**
         * An empty Bundle stands in for missing extras, so that args can still read the arguments.
         */
        fun newInstance(extras: Bundle?): VeldezoLoginFragment =
            VeldezoLoginFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
