/*
 * Tints and wires the Veldezo-styled reset-password form, matching the Material form but with
 * Veldezo components. An optional theme color tints the contact icon, contact text, reset button
 * and progress bar, and it also becomes the error background of every VeldezoInput under the root
 * view. The email input is filled from the activity-scoped RegistrationViewModel, and edits to its
 * inner editText go back to it. Contact and reset taps are forwarded to the view model. Its
 * loading, email-error and status-message streams are observed with viewLifecycleOwner.
 */
package nu.veldezo.sportid.password.forgot

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.descendants
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.registration.ParcelableIds
import app.registration.RegistrationViewModel
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import util.afterTextChanged
import extensions.viewBinding

class VeldezoForgotPasswordFragment : Fragment(R.layout.fragment_veldezo_forgot_password), KoinComponent {

    companion object {
        /**
         * A null bundle becomes Bundle.EMPTY, so arguments is never null.
         */
        fun newInstance(args: Bundle?): VeldezoForgotPasswordFragment {
            return VeldezoForgotPasswordFragment().apply { arguments = args ?: Bundle.EMPTY }
        }
    }

    val binding by viewBinding(FragmentVeldezoForgotPasswordBinding::bind) {}
    val viewModel: RegistrationViewModel by activityViewModel()
    /**
     * This is resolved once, on first use, and the cast throws if the result is not a
     * ParcelableIds.
     */
    private val themeColorLazy by lazy { app.eventfilter.DispatchCallable(24, this).invoke() as ParcelableIds }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // theme coloring
        if (themeColorLazy.id != null) {
            // The lazy returns the same instance, so the null check above covers the !!. The
            // toInt() result is a packed color int.
            val color = themeColorLazy.id!!.toInt()
            val colorStateList = ColorStateList.valueOf(color)
            binding.imgContactUs.imageTintList = colorStateList
            with(binding.tvContactUs) { setTextColor(color) }
            binding.btnResetPasswordOperation.backgroundTintList = colorStateList
            // The inputs are found by walking every descendant of the root, so an input nested at
            // any depth in the layout gets the color too.
            binding.pbResetPasswordOperation.indeterminateTintList = colorStateList
            // error backgrounds of every input in the screen
            binding.root.descendants.filterIsInstance<VeldezoInput>().forEach { input ->
                input.setErrorBackgroundColor(color)
            }
        }
        binding.imgContactUs.setOnClickListener {
            viewModel.contactSupport()
        }
        with(binding.tvProvidedEmail) {
            // The initial value goes through the wrapper's setText before the watcher is attached
            // to its inner editText, so prefilling does not call updateEmail.
            setText(viewModel.email)
            editText.afterTextChanged { viewModel.updateEmail(it) }
        }
        binding.btnResetPasswordOperation.setOnClickListener {
            viewModel.resetPassword()
        }
        // The button stays disabled while loading, so a second reset cannot be sent while one is
        // pending.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            binding.pbResetPasswordOperation.isVisible = loading
            binding.btnResetPasswordOperation.isEnabled = !loading
        }
        // This stream and statusMessage below set the same error, and the last emission wins. A
        // null here replaces the error, while a null statusMessage leaves it untouched.
        viewModel.emailErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.tvProvidedEmail.error = error
        }
        // A reset the service refuses shows the service's message on the input, as a malformed address does.
        viewModel.statusMessage.observe(viewLifecycleOwner) { message ->
            if (message != null) binding.tvProvidedEmail.error = message
        }
    }
}
