/*
 * Shows shortcuts in a RecyclerView list, diffing items with one shared
 * SelectableItemDiffCallback. onCreateViewHolder inflates item_info, checks its views and gives
 * each holder a DispatchingLambda of kind 0 bound to this adapter. That lambda turns a clicked
 * position into the item in currentList and passes it to listener. onBindViewHolder then fills the
 * icon and the two texts for each position.
 */
package app.shortcut

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layouts.IconTextPairBinding
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.ListShortcut
import app.race.SelectableItemDiffCallback

/**
 * listener receives the item at the clicked position through kind 0 of DispatchingLambda.
 */
class ShortcutAdapter(val listener: ShortcutListCallback) :
    ListAdapter<Any, ViewHolder>(diffCallback) {

    companion object {
        /**
         * The companion holds a single diff callback instance that every adapter instance shares.
         */
        val diffCallback = SelectableItemDiffCallback(16)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ShortcutViewHolder) {
            val f_ = holder
            val shortcut = getItem(position) as ListShortcut
            val u = f_.binding
            val icon = shortcut.icon
            val c1 = u.iconImage
            // The icon view is VISIBLE (0) when the shortcut has an icon and GONE (8) otherwise,
            // so rows without an icon take no icon space. The image is set only in the first case.
            c1.setVisibility(if (icon != null) 0 else 8)
            if (icon != null) {
                u.iconImage.setImageResource(icon.imageRes)
            }
            // The title is written into secondText and the subtitle into firstText.
            u.secondText.setText(shortcut.title)
            u.firstText.setText(shortcut.subtitle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val d_ = DispatchingLambda(0, this)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_info, parent, false)
        // i1 is set to each id just before its lookup, so when a lookup finds nothing the
        // exception names the first missing view.
        var i1 = R.id.card
        if (b_2.o(R.id.card, view) as CardView? != null) {
            i1 = com.davemorrissey.labs.subscaleview.R.id.icon
            val view1 = b_2.o(com.davemorrissey.labs.subscaleview.R.id.icon, view) as ImageView?
            if (view1 != null) {
                i1 = R.id.subtitle
                val view2 = b_2.o(R.id.subtitle, view) as TextView?
                if (view2 != null) {
                    i1 = com.davemorrissey.labs.subscaleview.R.id.title
                    val view3 = b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
                    if (view3 != null) {
                        // The root is cast to ConstraintLayout only after all three child lookups
                        // have succeeded.
                        val layout = view as ConstraintLayout
                        val o0_ = IconTextPairBinding(layout, view1, view2, view3, 1)
                        return ShortcutViewHolder(o0_, d_)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i1))
    }
}
