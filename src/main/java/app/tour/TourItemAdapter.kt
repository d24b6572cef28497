/*
 * RecyclerView adapter that shows tour pages from the public items list. Each page is inflated
 * from pager_item_tour, and its image, subtitle and title views are found by ID. They are wrapped
 * in an IconTextPairBinding held by a TourItemViewHolder, and binding copies an item's image and
 * string resources into those views.
 */
package app.tour

import android.view.LayoutInflater

import androidx.viewbinding.ViewBindings
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layouts.IconTextPairBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.profile.tour.TourItem

class TourItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list directly, so its size is the page count.
     */
    val items: ArrayList<TourItem> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.pager_item_tour, parent, false)
        // Views are looked up by hand; the first missing one is reported by its resource name
        var missingId = com.davemorrissey.labs.subscaleview.R.id.image
        val image = ViewBindings.findChildViewById<View>(viewItem, com.davemorrissey.labs.subscaleview.R.id.image) as ImageView?
        if (image != null) {
            missingId = R.id.subtitle
            val subtitle = ViewBindings.findChildViewById<View>(viewItem, R.id.subtitle) as TextView?
            if (subtitle != null) {
                missingId = com.davemorrissey.labs.subscaleview.R.id.title
                val title = ViewBindings.findChildViewById<View>(viewItem, com.davemorrissey.labs.subscaleview.R.id.title) as TextView?
                if (title != null) {
                    // The cast requires the layout's root view to be a ConstraintLayout.
                    val layout = viewItem as ConstraintLayout
                    return TourItemViewHolder(IconTextPairBinding(layout, image, subtitle, title, 4))
                }
            }
        }
        // missingId names the first failed lookup. For example, if the image is found but the
        // subtitle is absent, it holds R.id.subtitle.
        throw NullPointerException("Missing required view with ID: " + viewItem.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only creates TourItemViewHolder.
        val binding = (holder as TourItemViewHolder).owner
        binding.iconImage.setImageResource(item.imageRes)
        binding.secondText.setText(item.titleRes)
        binding.firstText.setText(item.subtitleRes)
    }

    override fun getItemCount(): Int = items.size

}
