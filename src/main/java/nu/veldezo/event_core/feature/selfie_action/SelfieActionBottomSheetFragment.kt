package nu.veldezo.event_core.feature.selfie_action

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import nav.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSelfieActionBottomSheetBinding
import selfie.action.SelfieActionAdapter
import selfie.action.SelfieActionBottomSheetFragmentArgs
import selfie.action.SelfieActionViewModel
import selfie.action.SelfieActionObserver
import selfie.action.SelfieUploadSuccessObserver
import app.ranking2.DialogClickListener
import app.ui.AlertDialogBuilder
import selfie.action.saveSelfieImage
import androidx.lifecycle.viewModelScope
import app.hash.subscribeWithIndex
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.launch
import extensions.observeEvent
import extensions.viewBinding

@AndroidEntryPoint
class SelfieActionBottomSheetFragment : Hilt_SelfieActionBottomSheetFragment() {

    private val binding by viewBinding(FragmentSelfieActionBottomSheetBinding::bind)
    /**
     * Scoped to this sheet, so a sheet opened later does not see an earlier sheet's upload and image
     * state.
     */
    val viewModel by viewModels<SelfieActionViewModel>(
    )
    private val navController by lazyNavController()
    val args by navArgs<SelfieActionBottomSheetFragmentArgs>()

    private val selfieAdapter = SelfieActionAdapter { action -> onActionClick(action) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the base dialog fragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Skipping the collapsed state means a downward swipe hides the sheet instead of leaving
        // it half open.
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selfieAdapter.submitList(SelfieAction.values().toList())
        binding.recycler.adapter = selfieAdapter

        // A finished upload pops this sheet off the back stack, while a picked image only
        // dismisses it.
        viewModel.uploadSuccess.observe(viewLifecycleOwner, SelfieUploadSuccessObserver(this))
        viewModel.image.observeEvent(viewLifecycleOwner) { SelfieActionObserver(this).onChanged(it); dismiss() }
    }

    /** A finished removal (SelfieUploadSuccessObserver) pops this sheet off the back stack. */
    fun onUploadSuccess() {
        navController.popBackStack()
    }

    /**
     * A row of the sheet: share saves the selfie image and offers it to the share sheet, remove
     * asks first and its OK (DialogClickListener kind 2) tells the timeline and deletes the selfie,
     * new opens the selfie camera.
     */
    fun onActionClick(action: SelfieAction) {
        val context = requireContext()
        when (action) {
            SelfieAction.SHARE -> viewModel.viewModelScope.launch { viewModel.saveSelfieImage(context, args.imageUrl) }
            SelfieAction.REMOVE -> AlertDialogBuilder(context).run {
                setTitle(R.string.selfie_action_remove)
                setSecondaryButton(R.string.general_ok, DialogClickListener(2, this@SelfieActionBottomSheetFragment))
                setNeutralButton(R.string.cancel)
                show()
            }
            SelfieAction.NEW -> R.id.action_global_selfie.subscribeWithIndex(navController)
        }
    }

}
