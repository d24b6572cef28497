package nu.veldezo.sportid.password.forgot

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.registration.ParcelableIds
import app.registration.RegistrationViewModel
import nu.veldezo.sportid.databinding.FragmentMaterialForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import util.afterTextChanged
import extensions.viewBinding

class MaterialForgotPasswordFragment :
    Fragment(R.layout.fragment_material_forgot_password), KoinComponent {

    companion object {
        /**
         * A null bundle becomes Bundle.EMPTY, so arguments is never null.
         */
        fun newInstance(args: Bundle?): MaterialForgotPasswordFragment {
            return MaterialForgotPasswordFragment().apply { arguments = args ?: Bundle.EMPTY }
        }
    }

    val binding by viewBinding(FragmentMaterialForgotPasswordBinding::bind) {}
    val viewModel: RegistrationViewModel by activityViewModel()
    /**
     * This is resolved once, on first use in onViewCreated, and the cast throws if the result is
     * not a ParcelableIds.
     */
    private val themeColorLazy by lazy { app.eventfilter.DispatchCallable(23, this).invoke() as ParcelableIds }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // theme coloring
        if (themeColorLazy.id != null) {
            // The lazy yields the same instance on both reads, so the null check above covers the
            // !!. toInt() gives a packed color int, used both as a plain text color and as a
            // single-state ColorStateList.
            val color = themeColorLazy.id!!.toInt()
            val colorStateList = ColorStateList.valueOf(color)

            binding.imgContactUs.imageTintList = colorStateList
            with(binding.tvContactUs) { setTextColor(color) }
            binding.btnResetPasswordMaterial.backgroundTintList = colorStateList
            binding.pbResetPasswordMaterial.indeterminateTintList = colorStateList
        }

        binding.imgContactUs.setOnClickListener {
            viewModel.contactSupport()
        }
        with(binding.tvProvidedEmail) {
            // The text is set before the watcher is attached, so prefilling from viewModel.email
            // does not call updateEmail.
            setText(viewModel.email)
            afterTextChanged { viewModel.updateEmail(it) }
        }
        binding.btnResetPasswordMaterial.setOnClickListener {
            viewModel.resetPassword()
        }
        // The button stays disabled while loading, so a second reset cannot be sent while one is
        // pending.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            binding.pbResetPasswordMaterial.isVisible = loading
            binding.btnResetPasswordMaterial.isEnabled = !loading
        }
        // This stream and statusMessage below write the same error slot, and whichever emits last
        // is shown. A null here replaces the error, while a null statusMessage leaves it as it is.
        viewModel.emailErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.tvProvidedEmail.error = error
        }
        // A reset the service refuses shows the service's message on the input, as a malformed address does.
        viewModel.statusMessage.observe(viewLifecycleOwner) { message ->
            if (message != null) binding.tvProvidedEmail.error = message
        }
    }
}
