/*
 * Shows ListShortcut items as rows with an icon and two texts in a RecyclerView.
 * onCreateViewHolder inflates item_timeline_info, checks that each required child view exists and
 * wraps them in a TintedViewHolder with a DispatchingLambda built around this adapter.
 * onBindViewHolder then fills that binding from the item at the given position, and items are
 * diffed with the shared DIFF_CALLBACK.
 */
package app.timeline

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.race.SelectableItemDiffCallback
import feature.ui.TintedViewHolder
import app.layouts.IconTextPairBinding
import nu.veldezo.event_core.data.model.ListShortcut
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.shortcut.DispatchingLambda

class ShortcutAdapter(
    val onShortcutClick: (ListShortcut) -> Unit
) : ListAdapter<Any, ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both casts assume the holder came from onCreateViewHolder here and that every list item
        // is a ListShortcut; anything else throws ClassCastException.
        val viewHolder = holder as TintedViewHolder
        val shortcut = getItem(position) as ListShortcut
        with(viewHolder.binding) {
            // The icon image is set only when the shortcut has an icon.
            shortcut.icon?.let { iconImage.setImageResource(it.imageRes) }

            // The title goes in secondText and the subtitle in firstText, as the binding was built.
            this.secondText.text = shortcut.title
            this.firstText.text = shortcut.subtitle
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val callback = DispatchingLambda(13, this)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_info, parent, false)
        // missingId always holds the ID of the view being checked, so when a lookup comes back
        // null the exception below names exactly that view. The card is checked for presence but
        // is not kept in the binding.
        var missingId = R.id.card
        if (b_2.o(R.id.card, view) != null) {
            missingId = SubscaleR.id.icon
            val icon = b_2.o(SubscaleR.id.icon, view) as ImageView?
            if (icon != null) {
                missingId = R.id.subtitle
                val subtitle = b_2.o(R.id.subtitle, view) as TextView?
                if (subtitle != null) {
                    missingId = SubscaleR.id.title
                    val title = b_2.o(SubscaleR.id.title, view) as TextView?
                    if (title != null) {
                        val layout = view as ConstraintLayout
                        val binding = IconTextPairBinding(layout, icon, subtitle, title, 2)
                        return TintedViewHolder(binding, callback)
                    }
                }
            }
        }
        // Reached only when one of the four lookups failed; getResourceName turns the recorded ID
        // into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {

        /**
         * One diff callback instance is shared by every instance of this adapter and exposed as a
         * static field for Java callers.
         */
        @JvmField
        val DIFF_CALLBACK = SelectableItemDiffCallback(24)
    }
}
