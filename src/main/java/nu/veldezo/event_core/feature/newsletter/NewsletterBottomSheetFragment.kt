package nu.veldezo.event_core.feature.newsletter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.layouts.FragmentNewsletterBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import newsletter.NewsletterBindingFunction
import newsletter.NewsletterObserver
import newsletter.NewsletterViewModel

/**
 * Bottom sheet that offers the newsletter (or general updates) sign-up; the text depends on the
 * arguments, the active event and the profile's role (see NewsletterObserver).
 */
@AndroidEntryPoint
class NewsletterBottomSheetFragment : Hilt_NewsletterBottomSheetFragment() {

    val binding: FragmentNewsletterBottomSheetBinding by viewBinding(NewsletterBindingFunction.INSTANCE)

    val args: NewsletterBottomSheetFragmentArgs by lazy {
        NewsletterBottomSheetFragmentArgs.fromBundle(
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        )
    }

    val viewModel: NewsletterViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner, NewsletterObserver(this, 0))
        viewModel.profile.asLiveData().observe(viewLifecycleOwner, NewsletterObserver(this, 1))
        viewModel.dismissedFlag.observe(viewLifecycleOwner) { dismissed ->
            if (dismissed == true) dismiss()
        }
        binding.signUpButton.setOnClickListener { viewModel.signUp() }
        binding.skipButton.setOnClickListener { viewModel.dismissNotNow() }
    }
}
