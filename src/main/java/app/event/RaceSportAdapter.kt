/*
 * Displays races as list rows, each showing a sport icon, a name and a distance. It is a
 * RecyclerView ListAdapter, so it compares submitted lists with the diff callback it is given.
 * onCreateViewHolder inflates the row layout and wraps its views in an IconTextPairBinding held by
 * an EventDetailItemViewHolder. onBindViewHolder then fills that binding from the race at the
 * row's position.
 */
package app.event

import android.view.View
import androidx.viewbinding.ViewBindings
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.diff.ItemDiffCallback
import app.layouts.IconTextPairBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport

/**
 * The diff callback comes from the caller, and the companion's DIFF_CALLBACK is one ready-made
 * choice.
 */
open class RaceSportAdapter(diffCallback: DiffUtil.ItemCallback<Race>) :
    ListAdapter<Race, EventDetailItemViewHolder>(diffCallback) {

    // Inflates a race row and binds its views, failing with the id of the first missing view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventDetailItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_race_sport, parent, false)
        // missingId is moved forward before each lookup, so the exception names the first view not
        // found. For example, if distance is found but icon is not, it holds the icon id.
        var missingId = R.id.distance
        val distance = ViewBindings.findChildViewById<View>(view, R.id.distance) as TextView?
        if (distance != null) {
            missingId = com.davemorrissey.labs.subscaleview.R.id.icon
            val icon = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.icon) as ImageView?
            if (icon != null) {
                missingId = R.id.name
                val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
                if (name != null) {
                    // The layout root is cast directly, so a root of another type throws a
                    // ClassCastException rather than the exception below.
                    val layout = view as ConstraintLayout
                    return EventDetailItemViewHolder(IconTextPairBinding(layout, icon, distance, name, 3))
                }
            }
        }
        // This is reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    // Shows the sport icon, the race name and its formatted distance
    override fun onBindViewHolder(holder: EventDetailItemViewHolder, position: Int) {
        val item = getItem(position)
        val unknown = Sport.UNKNOWN
        holder.binding.apply {

            // Rows are recycled, so the icon keeps its previous image and tints whenever the sport
            // is unknown.
            if (item.sport != unknown) {
                val color = item.sport.getColor(holder.itemView.context)
                // The background uses the sport colour at alpha 30 out of 255, a faint tint behind
                // the icon drawn in the full colour.
                iconImage.backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 30))
                iconImage.setImageResource(item.sport.iconRes)
                iconImage.imageTintList = ColorStateList.valueOf(color)
            }

            // isInvisible keeps the icon's space, so text in rows with an unknown sport lines up
            // with other rows and any stale image stays hidden.
            iconImage.isInvisible = item.sport == unknown
            secondText.text = item.name
            firstText.text = item.formatDistance(rootLayout.context)
        }
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<Race>(5)
    }
}
