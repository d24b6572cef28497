/*
 * Shows the race program in a bottom sheet. ProgramViewModel's raceData is handed to a
 * ProgramSheetObserver, and the list goes through a ProgramAdapter bound to the recycler.
 */
package nu.veldezo.event_core.feature.program

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import event.ActiveEventHolder
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.layouts.FragmentProgramBottomSheetBinding
import program.ProgramAdapter
import app.program.ProgramViewModel
import app.program.ProgramSheetObserver
import extensions.viewBinding

class ProgramBottomSheetFragment : Hilt_ProgramBottomSheetFragment() {

    val binding by viewBinding(FragmentProgramBottomSheetBinding::bind) { }
    val viewModel: ProgramViewModel by viewModels()
    /**
     * Lazy because findNavController only works once the fragment sits in a navigation host, which
     * it does not while properties are being set up.
     */
    val args: Lazy<NavController> = lazy { findNavController() }
    val adapter = ProgramAdapter(this, ProgramSheetObserver(this, 0))

    /**
     * Collapsed is skipped but no state is set, unlike the start number sheet, which forces it
     * expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.sender.sender.track(AnalyticsEvent("program_view"))
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        binding.loader.indeterminateTintList = ActiveEventHolder.primaryColorStateList
        binding.raceRecycler.adapter = adapter

        // Each emission builds a new observer and invokes it straight away with the latest data.
        viewModel.raceData.observe(viewLifecycleOwner) { ProgramSheetObserver(this, 1)(it) }
    }


}
