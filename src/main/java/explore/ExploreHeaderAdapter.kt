/*
 * Feeds a list of header components into a RecyclerView and shows each one as either an image card
 * or a map card. Items arrive through ListAdapter submission and are diffed by the callback held
 * in the companion object. getItemViewType maps each item subtype to an integer, and
 * onCreateViewHolder inflates the layout for that integer, checks its required views and wraps
 * them in a holder with a click handler built from this adapter. onBindViewHolder then fills the
 * card, the text views and the button from the item. onViewRecycled resets holders as they leave
 * the screen, clearing the map so a reused map holder starts blank.
 */
package explore

import android.view.View
import androidx.viewbinding.ViewBindings
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import coil.load
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding3.NotificationBinding
import app.race.SelectableItemDiffCallback
import app.ui.ActionCallback
import com.google.android.gms.maps.MapView
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import holders.ExploreImageViewHolder
import holders.ExploreMapViewHolder
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.timeline.header.getColor
import app.timeline.header.getColorStateList
import com.google.android.gms.maps.GoogleMap
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.HeaderButtonColor
import viewholders.ViewHolders

/**
 * Items are compared by ITEM_CALLBACK, so submitList rebinds only the rows that the callback
 * reports as changed.
 */
class ExploreHeaderAdapter(
    val listener: ExploreActionHandler,
) : ListAdapter<ExploreHeaderComponent, RecyclerView.ViewHolder>(ITEM_CALLBACK as DiffUtil.ItemCallback<ExploreHeaderComponent>) {

    companion object {
        /**
         * Lives in the companion, so every adapter of this class shares one instance; the
         * constructor cast narrows it to the item type ListAdapter expects.
         */
        val ITEM_CALLBACK = SelectableItemDiffCallback(9)
    }

    /**
     * The when has no else branch, so it compiles only while these two subtypes cover every
     * component; the returned integers must match the cases in onCreateViewHolder, or creation
     * falls through to the generic holder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ExploreHeaderComponent.Image -> 100313435
        is ExploreHeaderComponent.Map -> 107868
    }

    /**
     * Dispatches on the holder's type rather than the item's; the casts below rely on
     * getItemViewType and onCreateViewHolder pairing each subtype with its holder, and they throw
     * ClassCastException if the two ever disagree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is ExploreImageViewHolder -> {
                item as ExploreHeaderComponent.Image
                holder.perform()

                // Both layouts use the same binding class, so each branch reads the same field
                // names but casts them to its own view types.
                with(holder.binding) {
                    // Show or hide the content based on if it contains anything
                    (chatMessageDetailTitle as CardView).isVisible = item.imageUrl.isNotEmpty()
                    (chatMessageDetailShopProductActionBar as Space).isVisible = (chatMessageDetailTitle as CardView).isVisible

                    // Load the image into our image view
                    val image = chatMessageDetailImage as ImageView
                    // Coil loads the image asynchronously and shows the placeholder drawable,
                    // built from the holder's context, until the request completes.
                    image.load(item.imageUrl) {
                        placeholder(b_2.C(holder.itemView.context))
                    }

                    // Show or hide the message text view based on if it contains anything
                    val message = chatMessageDetailWebPageActionBar as TextView
                    // isNullOrEmpty treats null and "" alike, so either one hides the view; the
                    // text is still assigned, so a recycled holder never keeps a title from an
                    // earlier item.
                    message.isVisible = !item.title.isNullOrEmpty()
                    message.text = item.title

                    val time = chatMessageDetailSurveyActionView as TextView
                    // The subtitle follows the same rule: null or "" hides it.
                    time.isVisible = !item.subtitle.isNullOrEmpty()
                    time.text = item.subtitle

                    // Set the label text
                    val button = chatMessageDetailDescription as EventButton
                    // Every property is set on each bind, including the icon reset below, because
                    // the holder may still carry values from a previous item.
                    button.text = item.buttonTitle
                    button.setTextColor(
                        HeaderButtonColor.getColor((root as ConstraintLayout).context, item.textColor)
                    )

                    // With an icon, both the resource and the tint are set; without one,
                    // setIcon(null) removes any icon left by an earlier item.
                    item.icon?.let {
                        button.setIconResource(it.imageRes)
                        button.iconTint = ColorStateList.valueOf(
                            HeaderButtonColor.getColor((root as ConstraintLayout).context, item.iconColor)
                        )
                    } ?: button.setIcon(null)

                    // Set the button background tint
                    button.backgroundTintList = HeaderButtonColor.getColorStateList(item.backgroundColor)
                }
            }

            is ExploreMapViewHolder -> {
                item as ExploreHeaderComponent.Map

                // Update the map with the race data
                holder.timelines = item.race?.timelines ?: emptyList()
                // Route points and timelines are stored on the holder before updateMap runs, so
                // the visibility check below reads the same lists; a null race gives empty lists.
                holder.routePoints = item.race?.routePoints() ?: emptyList()
                holder.updateMap(holder.routePoints, holder.timelines)

                // The card and the space show only when the route has points, so a race with no
                // route hides the map completely.
                with(holder.binding) {
                    // Show or hide the content based on if it contains anything
                    (chatMessageDetailTitle as CardView).isVisible = holder.routePoints.isNotEmpty()
                    (chatMessageDetailShopProductActionBar as Space).isVisible = (chatMessageDetailTitle as CardView).isVisible

                    // Show or hide the message text view based on if it contains anything
                    val message = chatMessageDetailWebPageActionBar as TextView
                    message.isVisible = !item.title.isNullOrEmpty()
                    message.text = item.title

                    val time = chatMessageDetailSurveyActionView as TextView
                    time.isVisible = !item.subtitle.isNullOrEmpty()
                    time.text = item.subtitle

                    // Set the label text
                    val button = chatMessageDetailDescription as EventButton
                    button.text = item.buttonTitle
                    button.setTextColor(
                        HeaderButtonColor.getColor((root as ConstraintLayout).context, item.textColor)
                    )

                    item.icon?.let {
                        button.setIconResource(it.imageRes)
                        button.iconTint = ColorStateList.valueOf(
                            HeaderButtonColor.getColor((root as ConstraintLayout).context, item.iconColor)
                        )
                    } ?: button.setIcon(null)

                    // Set the button background tint
                    button.backgroundTintList = HeaderButtonColor.getColorStateList(item.backgroundColor)
                }
            }
        }
    }

    /**
     * Views are inflated with attachToRoot false because RecyclerView attaches them itself. Each
     * branch looks up its required children in a fixed order and records each id before the
     * lookup, so the exception names the first one that is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            100313435 -> {
                val handler = ExploreItemClickHandler(this, 0)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_explore_header_image, parent, false)
                // Id of the first required view that could not be found
                var missingId = R.id.button
                // The nullable cast keeps an absent view as null, so the code falls through to the
                // throw; a view of another type still throws ClassCastException.
                val button = ViewBindings.findChildViewById<View>(view, R.id.button) as EventButton?
                if (button != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?
                    if (image != null) {
                        missingId = R.id.imageCard
                        val imageCard = ViewBindings.findChildViewById<View>(view, R.id.imageCard) as CardView?
                        if (imageCard != null) {
                            missingId = R.id.space
                            val space = ViewBindings.findChildViewById<View>(view, R.id.space) as Space?
                            if (space != null) {
                                missingId = R.id.subtitle
                                val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView?
                                if (subtitle != null) {
                                    missingId = R.id.title
                                    val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                                    if (title != null) {
                                        // The trailing integer differs between the branches, 7
                                        // here and 8 in the map branch; the map branch fills the
                                        // same slots with its card and MapView.
                                        val binding = NotificationBinding(
                                            view as ConstraintLayout, button, image, imageCard, space, subtitle, title, 7
                                        )
                                        return ExploreImageViewHolder(binding, handler = handler)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns missingId into
                // its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            107868 -> {
                // The handler gets 1 here and 0 in the image branch, which is the only difference
                // in how the two handlers are built.
                val handler = ExploreItemClickHandler(this, 1)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_explore_header_map, parent, false)
                // Id of the first required view that could not be found
                var missingId = R.id.button
                val button = ViewBindings.findChildViewById<View>(view, R.id.button) as EventButton?
                if (button != null) {
                    missingId = R.id.mapCard
                    val mapCard = ViewBindings.findChildViewById<View>(view, R.id.mapCard) as CardView?
                    if (mapCard != null) {
                        missingId = R.id.mapView
                        val mapView = ViewBindings.findChildViewById<View>(view, R.id.mapView) as MapView?
                        if (mapView != null) {
                            missingId = R.id.space
                            val space = ViewBindings.findChildViewById<View>(view, R.id.space) as Space?
                            if (space != null) {
                                missingId = R.id.subtitle
                                val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView?
                                if (subtitle != null) {
                                    missingId = R.id.title
                                    val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                                    if (title != null) {
                                        val binding = NotificationBinding(
                                            view as ConstraintLayout, button, mapCard, mapView, space, subtitle, title, 8
                                        )
                                        return ExploreMapViewHolder(binding, handler = handler)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }

        // Any other view type gets the generic holder from ViewHolders, and onBindViewHolder
        // leaves that holder unbound because neither branch matches it.
        return ViewHolders.create(parent)
    }

    /**
     * Called when a holder moves to the recycled pool; any holder that implements ActionCallback
     * has perform() called first.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ActionCallback)?.perform()

        if (holder is ExploreMapViewHolder) {
            // When mapController is null, both calls are skipped; setting MAP_TYPE_NONE stops map
            // tiles from drawing until something sets the type again.
            holder.mapController?.clear()
            holder.mapController?.mapType = GoogleMap.MAP_TYPE_NONE
        }
    }
}
