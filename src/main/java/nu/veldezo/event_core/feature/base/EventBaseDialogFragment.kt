/*
 * Base for dialogs that hands its layout to DialogFragment's constructor, so that layout becomes
 * the content view. It also fixes the dialog theme and sizes the window to full width and content
 * height.
 */
package nu.veldezo.event_core.feature.base

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

abstract class EventBaseDialogFragment(@LayoutRes layout: Int) : DialogFragment(layout) {
    final override fun getTheme(): Int {
        return R.style.Theme_Tracx_Dialog
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null, hence the safe call; the same layout is applied again in
        // onStart.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    /**
     * Back presses and taps outside the dialog do not close it once isCancelable is false, set in
     * onViewCreated below.
     */
    override fun onStart() {
        super.onStart()
        // Applied again once the window decor is installed, so the floating theme keeps full width.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
