/*
 * Shows a bottom sheet that invites the user to create a profile, and closes it once a new profile
 * arrives. The sheet opens expanded and skips the collapsed state. The create button passes its
 * clicks to SimpleClickListener kind 9 with this fragment. The profile observer compares each
 * value with the one held when the view was created, and pops the back stack only when they
 * differ.
 */
package nu.veldezo.event_core.feature.selfie_create_profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import common.getPrimaryColor
import common.getTextPrimaryColor
import dagger.hilt.android.AndroidEntryPoint
import app.main.StartupViewModel
import app.listeners.SimpleClickListener
import nav.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSelfieCreateProfileBottomSheetBinding
import extensions.viewBinding

@AndroidEntryPoint
class SelfieCreateProfileBottomSheetFragment : Hilt_SelfieCreateProfileBottomSheetFragment() {

    private val binding by viewBinding(FragmentSelfieCreateProfileBottomSheetBinding::bind)

    /**
     * Scoped to the activity, so a profile set elsewhere in the same activity reaches this sheet's
     * observer.
     */
    private val viewModel by activityViewModels<StartupViewModel>()

    val navController by lazyNavController()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops the container's layout changes from also animating the sheet's parent views.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        binding.description.setLinkTextColor(getPrimaryColor())
        binding.createProfileButton.apply {
            setTextColor(getTextPrimaryColor())
            setOnClickListener(SimpleClickListener(9, this@SelfieCreateProfileBottomSheetFragment))
        }

        // A profile that arrives later closes the sheet, not one already held by the shared activity
        // view model when the view is created.
        val profileAtOpen = viewModel.profile.value
        viewModel.profile.observe(viewLifecycleOwner) {
            // LiveData delivers its current value as soon as the observer is added, so without
            // this check the sheet would close at once whenever a profile was already held.
            if (it == profileAtOpen) return@observe
            navController.popBackStack()
        }
    }

}
