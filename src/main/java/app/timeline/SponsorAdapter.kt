/*
 * Shows Sponsor items as an image with an optional category label and divider. onCreateViewHolder
 * inflates item_timeline_sponsor, checks each required child view and wraps them in a
 * GroupViewHolder with a DispatchingLambda built around this adapter. onBindViewHolder loads the
 * sponsor image asynchronously through Coil and sets the label text. showTitles is fixed at
 * construction and decides, for every row alike, whether the label and divider are visible.
 */
package app.timeline

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.race.SelectableItemDiffCallback
import feature.ui.GroupViewHolder
import coil.imageLoader
import app.layouts.DividerIconBinding
import coil.request.ImageRequest
import nu.veldezo.event_core.data.model.Sponsor
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.shortcut.DispatchingLambda

class SponsorAdapter(
    val showTitles: Boolean,
    val onSponsorClick: DispatchingLambda
) : ListAdapter<Any, ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is read as nullable, but the GroupViewHolder branch asserts it is non-null, so
        // a null item there throws NullPointerException. Holders of any other type are left
        // unbound.
        val sponsor = getItem(position) as Sponsor?

        when (holder) {
            is GroupViewHolder -> {
                sponsor!!
                with(holder.binding) {
                    // The request targets iconImage and is enqueued on the context's Coil image
                    // loader, so the image appears after bind returns rather than during it.
                    val imageLoader = iconImage.context.imageLoader
                    val request = ImageRequest.Builder(iconImage.context)
                    request.data(sponsor.imageUrl)
                    imageLoader.enqueue(request.target(iconImage).build())

                    // The category text is set even when showTitles hides the label.
                    labelText.text = sponsor.category

                    // Label and divider are always toggled together.
                    labelText.isVisible = showTitles
                    dividerView.isVisible = showTitles
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val callback = DispatchingLambda(14, this)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_sponsor, parent, false)
        // missingId tracks the view currently being checked, so the exception names the first one
        // missing. viewType is ignored because every row uses the same layout.
        var missingId = R.id.card
        if (b_2.o(R.id.card, view) != null) {
            missingId = SubscaleR.id.image
            val iconImage = b_2.o(SubscaleR.id.image, view) as ImageView?
            if (iconImage != null) {
                missingId = SubscaleR.id.title
                val labelText = b_2.o(SubscaleR.id.title, view) as TextView?
                if (labelText != null) {
                    missingId = R.id.titleDivider
                    val dividerView = b_2.o(R.id.titleDivider, view)
                    if (dividerView != null) {
                        val layout = view as ConstraintLayout
                        val binding = DividerIconBinding(layout, iconImage, labelText, dividerView, 2)
                        return GroupViewHolder(binding, callback)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {

        @JvmField
        val DIFF_CALLBACK = SelectableItemDiffCallback(25)
    }
}
