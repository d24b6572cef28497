package nu.veldezo.event_core.feature.participant_detail.stats

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Flexbox layout manager that starts a new line before every [columns]-th item.
 */
class ParticipantStatsLayoutManager(
    context: Context,
    val columns: Int,
) : FlexboxLayoutManager(context) {

    /**
     * getFlexItemAt is called with the adapter index of the item being laid out, so the wrap flag is
     * recomputed for every view, including recycled ones.
     */
    override fun getFlexItemAt(index: Int): View {
        val view = super.getFlexItemAt(index)

        (view.layoutParams as FlexboxLayoutManager.LayoutParams).apply {
            // With columns = 3, items 0, 3 and 6 start a new line; columns must not be zero or
            // this throws.
            isWrapBefore = index % columns == 0
        }

        return view
    }
}
