package nu.veldezo.event_core.feature.profile.setup

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.layouts.StartNumberBinding
import event.ActiveEventHolder
import extensions.observeEvent
import extensions.onTextChanged
import extensions.viewBinding
import app.profile.setup.ProfileSetupViewModel3
import app.profile.setup.StartNumberClickListener
import app.profile.setup.StartNumberNavControllerLazy
import app.profile.setup.StartNumberObserver
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.NavBackStackEntry
import viewmodel.createHiltViewModelFactory
import profile.startnumber.ProfileStartNumberViewModel

class ProfileSetupStartNumberFragment : Hilt_ProfileSetupStartNumberFragment() {

    companion object {
        /** A page of the profile setup (ProfileSetupPageAdapter); [isLastPage] goes in as "extra_is_last_page". */
        fun newInstance(isLastPage: Boolean): ProfileSetupStartNumberFragment =
            ProfileSetupStartNumberFragment().apply { arguments = bundleOf("extra_is_last_page" to isLastPage) }
    }

    val binding by viewBinding(StartNumberBinding::bind)

    val viewModel by viewModels<ProfileStartNumberViewModel>()

    /** The setup's view model, shared through the profileSetup graph entry (StartNumberNavControllerLazy 0) with Hilt's factory. */
    val eventViewModel: ProfileSetupViewModel3 by run {
        val storeOwner = lazy { StartNumberNavControllerLazy(this, 0).invoke() as NavBackStackEntry }
        viewModels<ProfileSetupViewModel3>({ storeOwner.value }) { createHiltViewModelFactory(requireActivity(), storeOwner.value) }
    }

    /** Whether this is the setup's last page ("extra_is_last_page"): once linked, the button then reads "finish". */
    val errorHandler = lazy { requireArguments().getBoolean("extra_is_last_page") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /* Pad content for system bar insets */
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }

        /* A changed number drops an earlier link */
        (binding.bind.trailingView as AppCompatEditText).onTextChanged {
            viewModel.onStartNumberChanged(it)
            StartNumberObserver(this, 2).invoke(it)
        }

        /* Click listeners: 0 connects (or goes on once linked), 1 skips */
        binding.connectButton.setOnClickListener(StartNumberClickListener(this, 0))
        binding.skipButton.setOnClickListener(StartNumberClickListener(this, 1))

        /* ViewModel interaction */
        viewModel.isLinked.observe(viewLifecycleOwner) { StartNumberObserver(this, 0).invoke(it) }
        viewModel.isNextEnabled.observe(viewLifecycleOwner) { StartNumberObserver(this, 3).invoke(it) }
        viewModel.state.observe(viewLifecycleOwner) { StartNumberObserver(this, 4).invoke(it) }
    }

}
