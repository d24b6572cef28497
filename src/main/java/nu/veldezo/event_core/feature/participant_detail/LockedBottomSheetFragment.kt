package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Bottom sheet shown when a participant feature is locked behind the paywall; it shows the text
 * it was created with.
 */
class LockedBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = resources.getDimensionPixelSize(R.dimen.inbetween_padding)
        return TextView(inflater.context).apply {
            setPadding(padding, padding, padding, padding)
            setText(requireArguments().getInt(ARG_TEXT))
        }
    }

    companion object {
        private const val ARG_TEXT = "text"

        fun create(@StringRes text: Int): LockedBottomSheetFragment =
            LockedBottomSheetFragment().apply { arguments = bundleOf(ARG_TEXT to text) }
    }
}
