/*
 * Material-style login form that copies email and password edits into a RegistrationViewModel and
 * shows that view model's LiveData as status text and field errors. Its arguments are the hosting
 * activity's extras, passed in through newInstance. When those arguments carry an id, it is
 * applied as one tint color across the controls. The buttons only call login and forgotPassword on
 * the view model, and whoever observes the view model's events acts on the outcome.
 */
package nu.veldezo.sportid.login

import nu.veldezo.sportid.sportId
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import colors.ColorTools
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import org.koin.core.component.KoinComponent
import app.viewbinding.CoordinatorLoginBinding
import extensions.onTrim
import extensions.viewBinding
import org.koin.core.Koin
import app.registration.ParcelableIds
import app.registration.RegistrationViewModel
import org.koin.mp.KoinPlatformTools

class MaterialLoginFragment : Fragment(R.layout.fragment_material_login), KoinComponent {

    val binding: CoordinatorLoginBinding by viewBinding(CoordinatorLoginBinding::bind) {}
    val viewModel: RegistrationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        sportId().loginComponent().viewModel()
    }
    private val args: ParcelableIds by lazy {
        LoginFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Koin lookups made through this KoinComponent resolve against the global default context
     * instead of a scoped one.
     */
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Set custom colors to views if a tint was passed
        args.id?.run {
            // The id is used as a packed ARGB color int without any conversion besides toInt().
            val tint = toInt()
            val tintList = ColorStateList.valueOf(tint)
            with(binding) {
                backButton.imageTintList = tintList
                statusText.setTextColor(tint)
                passwordInput.setCompoundDrawableTintList(ColorStateList.valueOf(tint))
                secondaryButton.backgroundTintList = ColorStateList.valueOf(tint)
                // A state list is matched top to bottom, so a pressed button gets withAlpha(tint,
                // 130) and every other state falls through to the plain tint.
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
            }
        }

        // Going through the dispatcher lets any registered back callbacks run before the default
        // back handling.
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Set fields from viewmodel
        binding.emailInput.setText(viewModel.email)
        // The field is filled before the listener is attached, so the restored text is not echoed
        // back through onTrim; later, each value onTrim delivers replaces viewModel.email.
        binding.emailInput.onTrim { viewModel.email = it }

        binding.passwordInput.setText(viewModel.password)
        binding.passwordInput.onTrim { viewModel.password = it }

        binding.secondaryButton.setOnClickListener { viewModel.forgotPassword() }

        binding.primaryButton.setOnClickListener { viewModel.login() }

        // Masks the typed characters, which the field would otherwise show in plain text.
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()

        // Bind views to viewmodel
        viewModel.statusMessage.observe(viewLifecycleOwner) {
            binding.statusText.text = it
        }
        viewModel.emailError.observe(viewLifecycleOwner) {
            // The view model holds a string resource id that is resolved here; null clears the
            // error.
            binding.emailInput.error = it?.let(::getString)
        }
        viewModel.passwordError.observe(viewLifecycleOwner) {
            binding.passwordInput.error = it?.let(::getString)
        }
    }

    companion object {
        /**
         * Falls back to an empty Bundle, so the requireArguments() call in args does not throw
         * when the activity had no extras.
         */
        fun newInstance(extras: Bundle?): MaterialLoginFragment =
            MaterialLoginFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
