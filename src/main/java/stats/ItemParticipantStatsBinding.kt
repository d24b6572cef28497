package stats

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.github.lzyzsd.circleprogress.DonutProgress

/**
 * Binding of horizontal_profile_participant_item: the profile's avatar, its initials, name and
 * race progress.
 */
class ItemParticipantStatsBinding(
    val rootView: ConstraintLayout,
    val image: ImageView,
    val initials: TextView,
    val name: TextView,
    val updateProgress: DonutProgress,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
