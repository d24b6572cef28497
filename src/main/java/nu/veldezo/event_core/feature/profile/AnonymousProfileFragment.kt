/*
 * Shows the signed-out profile screen, with buttons that navigate to sign-in and sign-up, a
 * settings action forwarded to ProfileViewModel, and a swipeable tour with a page indicator. The
 * ViewModel is scoped to the parent fragment. The pager's adapter is set before the indicator
 * reads its item count. A page-change callback then keeps the indicator's selection in step with
 * the visible page.
 */
package nu.veldezo.event_core.feature.profile

import extensions.viewBinding
import event.ActiveEventHolder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.ViewCompat as WindowInsetsSupport
import app.databinding.FragmentProfileAnonymousBinding
import nu.veldezo.event_core.feature.profile.tour.TourItem
import app.profile.ProfileViewModel
import app.tour.TourItemAdapter

@AndroidEntryPoint
class AnonymousProfileFragment : Hilt_AnonymousProfileFragment() {

    /**
     * The lambda handed to viewBinding sets the pager's adapter to null on the binding it
     * receives, detaching the TourItemAdapter from the ViewPager2.
     */
    val binding by viewBinding(FragmentProfileAnonymousBinding::bind) { it.pager.adapter = null }
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share one
     * ProfileViewModel; it is created on the first .value access, which happens in onViewCreated.
     */
    @JvmField val viewModel: Lazy<ProfileViewModel> = viewModels({ requireParentFragment() })

    /**
     * Copies the selected page index into the indicator; it reads binding, so it only works while
     * the fragment's view exists.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.pagerIndicator.selection = position
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Replaces the root's own window-inset handling with a listener that returns the insets
        // untouched.
        WindowInsetsSupport.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }

        // This screen passes false, where the event and global profile fragments pass true.
        viewModel.value.trackProfileView(false)

        binding.login.setOnClickListener {
            findNavController().navigate(R.id.action_profile_to_sign_in)
        }

        binding.createAccountButton.run {
            setTextColor(b_2.H(ActiveEventHolder.getColor()))
            setOnClickListener { findNavController().navigate(R.id.action_profile_to_sign_up) }
        }

        binding.settings.setOnClickListener {
            viewModel.value.onSettingsClick()
        }

        binding.pager.run {
            // One tour page per TourItem constant, in declaration order.
            adapter = TourItemAdapter().apply { items.addAll(TourItem.values().toList()) }
            registerOnPageChangeCallback(pageChangeCallback)
        }

        val color = ActiveEventHolder.getColor()

        binding.pagerIndicator.run {
            selectedColor = color
            unselectedColor = requireContext().getColor(R.color.color_on_background_40)
            // Read after the adapter is assigned above; with no adapter the indicator would get a
            // count of 0.
            count = binding.pager.adapter?.itemCount ?: 0
        }
    }
}
