/*
 * Shows one sport as a tinted pill with an icon and a label. The constructor inflates
 * R.layout.sport_chip into this ConstraintLayout and wraps its icon, name and leading spacer in a
 * ListItemBinding. setSport then colours the background, icon and text from the Sport, and
 * setCollapsed hides or shows the label with its spacer.
 */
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
import app.binding3.ListItemBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import extensions.dpToPxInt
import androidx.core.graphics.ColorUtils
import nu.veldezo.event_core.data.model.Sport

class SportChip : ConstraintLayout {

    private val binding: ListItemBinding

    /**
     * Only this constructor exists. attrs defaults to null so code can build the chip from a
     * Context alone, and defStyleAttr is fixed at 0.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.sport_chip, this)
        // Each lookup throws NullPointerException naming the missing resource, so a layout that
        // drops or renames one of these ids fails here rather than at first use.
        val sportChipIcon = ViewBindings.findChildViewById(this, R.id.sportChipIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipIcon))
        val sportChipName = ViewBindings.findChildViewById(this, R.id.sportChipName) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipName))
        val sportChipSpaceIconStart = ViewBindings.findChildViewById(this, R.id.sportChipSpaceIconStart) as Space?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipSpaceIconStart))
        // Order matters: later methods cast primaryView to ImageView, secondaryView to TextView
        // and tertiaryView to Space. Swapping arguments gives a ClassCastException.
        binding = ListItemBinding(this, sportChipIcon, sportChipName, sportChipSpaceIconStart, 22)

        // An id set in XML is kept; chips created in code get a fresh unique one.
        if (id == NO_ID) id = generateViewId()

        // Stops a collapsed chip, showing only its icon, from shrinking below 26dp in either
        // direction.
        minWidth = 26.dpToPxInt()
        minHeight = 26.dpToPxInt()
        setBackgroundResource(R.drawable.bg_event_type)
    }

    /**
     * true hides the name and the leading spacer, leaving just the icon; false shows both again.
     */
    fun setCollapsed(collapsed: Boolean) {
        (binding.secondaryView as TextView).isVisible = !collapsed
        (binding.tertiaryView as Space).isVisible = !collapsed
    }

    fun setSport(sport: Sport) {
        val color = sport.getColor(context)
        // Alpha 30 of 255 is about 12%, so the background is a faint wash of the same colour that
        // fully tints the icon and the text.
        backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 30))

        (binding.primaryView as ImageView).apply {
            setImageResource(sport.iconRes)
            imageTintList = ColorStateList.valueOf(color)
        }
        (binding.secondaryView as TextView).apply {
            setText(sport.nameRes)
            setTextColor(color)
        }
    }
}
