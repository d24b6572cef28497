package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import bindings.ViewBindingHolder
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import extensions.dpToPxInt
import W1.c_2
import nu.veldezo.event_core.data.model.Sport

/**
 * Chip showing a sport's icon and name, tinted in the sport's colour; the layout is inflated into
 * this view itself, so it is its own root.
 */
class SportChip : ConstraintLayout {

    private val binding: ViewBindingHolder

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.sport_chip, this)
        // Each child lookup throws with the resource name if the inflated layout lacks that ID, so
        // a layout change fails at construction rather than later on a cast.
        val sportChipIcon = b_2.o(R.id.sportChipIcon, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipIcon))
        val sportChipName = b_2.o(R.id.sportChipName, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipName))
        val sportChipSpaceIconStart = b_2.o(R.id.sportChipSpaceIconStart, this) as Space?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipSpaceIconStart))
        binding = ViewBindingHolder(this, sportChipIcon, sportChipName, sportChipSpaceIconStart, 22)

        // A generated ID is only assigned when none was set, so an ID given in XML or by a caller
        // is kept.
        if (id == NO_ID) id = generateViewId()

        // 26dp minimum in both directions keeps the collapsed chip, icon only, at a fixed
        // touch-sized square.
        minWidth = 26.dpToPxInt()
        minHeight = 26.dpToPxInt()
        setBackgroundResource(R.drawable.bg_event_type)
    }

    /**
     * Collapsing hides both the name and the spacer before it, so the icon is left without
     * trailing gap.
     */
    fun setCollapsed(collapsed: Boolean) {
        (binding.secondView as TextView).isVisible = !collapsed
        (binding.thirdView as Space).isVisible = !collapsed
    }

    fun setSport(sport: Sport) {
        val color = sport.getColor(context)
        // The background takes the sport colour with alpha 30 out of 255, while icon and text
        // below use the full colour.
        backgroundTintList = ColorStateList.valueOf(c_2.d(color, 30))

        (binding.firstView as ImageView).apply {
            setImageResource(sport.iconRes)
            imageTintList = ColorStateList.valueOf(color)
        }
        (binding.secondView as TextView).apply {
            setText(sport.nameRes)
            setTextColor(color)
        }
    }
}
