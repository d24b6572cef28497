/*
 * Base for bottom sheets that fixes the sheet theme, inflates the layout passed to the constructor
 * and clips the root view to a card outline. Each dismissal through onDismiss is reported to the
 * parent fragment manager as a "sheet_closed" fragment result.
 */
package nu.veldezo.event_core.feature.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.query.CardOutlineProvider

abstract class EventBaseBottomSheetFragment(@LayoutRes private val layoutResId: Int) :
    BottomSheetDialogFragment() {
    /**
     * Final, so no subclass can swap in another theme.
     */
    final override fun getTheme(): Int {
        return R.style.Theme_Tracx_BottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(layoutResId, container)
    }

    /**
     * Final, so subclasses cannot skip the result below.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        // Any listener registered on the parent fragment manager for "sheet_closed" receives this
        // empty bundle before the base dismissal runs.
        parentFragmentManager.setFragmentResult(
            "sheet_closed", Bundle()
        )
        super.onDismiss(dialog)
    }

    // Clip the sheet to the outline given by CardOutlineProvider
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.clipToOutline = true
        view.outlineProvider = CardOutlineProvider(0, view)
    }
}
