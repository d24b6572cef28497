/*
 * Shows followers in a RecyclerView, with a loader row for any item that is not a Follower.
 * getItemViewType picks the row type from the item, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder fills in the follower's name, event name, avatar and initials. The follower
 * row's views are looked up by hand, and a missing view throws. Binding the loader row calls
 * loadMoreCallback, so scrolling to a list that ends in a non-Follower item asks for more data.
 */
package followers

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.github.lzyzsd.circleprogress.DonutProgress
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import app.binding3.ItemLoaderBinding
import app.diff.ItemDiffCallback
import viewbinding.ItemBinding

import nu.veldezo.event_core.data.model.Follower

/**
 * alwaysShowBib is handed to every FollowerViewHolder. onRemoveClicked is wrapped once per created
 * holder. loadMoreCallback runs on each bind of a loader row.
 */
class FollowersAdapter(
    private val alwaysShowBib: Boolean,
    private val onRemoveClicked: (Follower) -> Unit,
    private val loadMoreCallback: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Only Follower items get the item layout; anything else, such as the trailing "load_next"
     * string added by FollowersCallback, becomes a loader row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Follower -> VIEW_TYPE_ITEM
        else -> VIEW_TYPE_LOADER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FollowerViewHolder -> {
                val obj = getItem(position) as Follower
                val binding = holder.binding

                // Only an empty fullName falls back to the anonymous-user string; any other value
                // is shown unchanged.
                val nameView = binding.name as TextView
                var name = obj.fullName
                if (name.length == 0) {
                    name = holder.itemView.context.getString(R.string.general_anonymous_user)
                }
                nameView.text = name

                val eventNameView = binding.eventName as TextView
                val eventName = obj.eventName
                eventNameView.text = eventName
                // The event name is shown only when the holder's canRemove flag is set and the
                // follower has a non-null eventName; otherwise it takes no space.
                eventNameView.visibility = if (holder.canRemove && eventName != null) View.VISIBLE else View.GONE

                val image = binding.image as ImageView
                val avatarUrl = obj.avatarUrl
                image.load(avatarUrl)

                // Initials are taken from the first and the last word of the name.
                val parts = obj.fullName.trim().split(" ")
                // For "anna maria berg", parts are [anna, maria, berg], giving "AB" after
                // uppercasing; a single word like "cher" gives "CC"; an empty name splits to [""]
                // and yields "", which triggers the short anonymous fallback.
                val first = parts.firstOrNull() ?: ""
                val last = parts.lastOrNull() ?: ""
                var initials = ("" + (first.firstOrNull() ?: "") + (last.firstOrNull() ?: "")).uppercase()
                if (initials.length == 0) {
                    initials = holder.itemView.context.getString(R.string.general_anonymous_user_short)
                }
                val initialsView = binding.initials as TextView
                initialsView.text = initials
                // Initials are visible only when there is no avatar URL.
                initialsView.visibility = if (avatarUrl != null) View.GONE else View.VISIBLE
            }

            else -> loadMoreCallback()
        }
    }

    /**
     * Views are checked in a fixed order, and missingId always holds the ID being checked, so the
     * exception names the first absent view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_ITEM -> {
                val onRemove = { follower: Follower -> onRemoveClicked(follower) }
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_follower, parent, false)
                var missingId = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (divider != null) {
                    missingId = R.id.eventName
                    val eventName = ViewBindings.findChildViewById<View>(view, R.id.eventName) as TextView?
                    if (eventName != null) {
                        // Assumes the layout's root is a ConstraintLayout; any other root type
                        // throws ClassCastException here.
                        val layout = view as ConstraintLayout
                        missingId = com.davemorrissey.labs.subscaleview.R.id.image
                        val image = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.image) as ImageView?
                        if (image != null) {
                            missingId = R.id.imageContainer
                            if (ViewBindings.findChildViewById<View>(view, R.id.imageContainer) as CardView? != null) {
                                missingId = R.id.initials
                                val initials = ViewBindings.findChildViewById<View>(view, R.id.initials) as TextView?
                                if (initials != null) {
                                    missingId = R.id.name
                                    val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
                                    if (name != null) {
                                        missingId = R.id.progress
                                        if (ViewBindings.findChildViewById<View>(view, R.id.progress) as DonutProgress? != null) {
                                            missingId = R.id.removeButton
                                            val removeButton = ViewBindings.findChildViewById<View>(view, R.id.removeButton) as ImageView?
                                            if (removeButton != null) {
                                                val binding = ItemBinding(
                                                    layout, divider, eventName, image, initials, name, removeButton, 9
                                                )
                                                return FollowerViewHolder(binding, alwaysShowBib, onRemove)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups returned null. For example, a missing name
                // view gives "Missing required view with ID: <package>:id/name".
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val loader = ItemLoaderBinding.inflate(LayoutInflater.from(parent.context), parent)
                // The loader row has no data to bind, so an anonymous holder around the inflated
                // root is enough.
                return object : RecyclerView.ViewHolder(loader.root) {}
            }
        }
    }

    companion object {
        /**
         * These two values are what getItemViewType returns and what onCreateViewHolder dispatches
         * on; they must stay distinct.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADER = 1

        val DIFF_CALLBACK = ItemDiffCallback<Any>(12)
    }
}
