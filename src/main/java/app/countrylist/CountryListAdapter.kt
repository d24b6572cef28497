/*
 * Shows a flat, mixed list of continent headers and country rows in a RecyclerView. Items that are
 * ExpandingContinent get view type 0 and a ContinentViewHolder, and every other item gets type 1
 * and is treated as a CountryCount. Each holder is created with an ItemClickHandler of the same
 * type. That handler reads the clicked item back from currentList and passes it to onItemClick.
 * The list is supplied from outside through submitList and diffed with DIFF_CALLBACK.
 */
package app.countrylist

import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.ItemDiffCallback
import app.holders.ContinentViewHolder
import app.holders.CountryViewHolder
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.CountryCount
import app.layouts.IconLabelBinding
import app.layouts.IconTextPairBinding

public class CountryListAdapter(
    public val onItemClick: CountryListCallback,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Any item that is not an ExpandingContinent maps to 1, so the list may hold only
     * ExpandingContinent and CountryCount values; anything else fails the cast in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ExpandingContinent -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContinentViewHolder) {
            val item = getItem(position) as ExpandingContinent
            holder.binding.apply {
                labelText.setText(item.continent.nameRes)
                // A minus icon marks an expanded continent that can be collapsed, and a plus icon
                // marks a collapsed one.
                iconImage.setImageResource(if (item.expanded) R.drawable.ic_minus_small else R.drawable.ic_plus_small)
            }
        } else if (holder is CountryViewHolder) {
            val item = getItem(position) as CountryCount
            holder.binding.apply {
                iconImage.setImageResource(item.country.flagResource)
                secondText.text = item.country.countryName
                // The count both picks the plural form and fills the format argument, so a count
                // of 1 selects the singular form with 1 inserted.
                firstText.text = rootLayout.resources.getQuantityString(
                    R.plurals.general_events_amount,
                    item.count,
                    item.count,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            // The handler type matches the view type, so ItemClickHandler casts items clicked in
            // this holder to ExpandingContinent.
            val onItemClick = ItemClickHandler(adapter = this, type = 0)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_continent, parent, false)
            // id is set to each view before it is looked up, so if continentName exists but
            // plusMinusIcon does not, the exception names plusMinusIcon.
            var id = R.id.continentName
            val continentName = ViewBindings.findChildViewById<View>(view, R.id.continentName) as TextView?
            if (continentName != null) {
                id = R.id.plusMinusIcon
                val plusMinusIcon = ViewBindings.findChildViewById<View>(view, R.id.plusMinusIcon) as ImageView?
                if (plusMinusIcon != null) {
                    return ContinentViewHolder(
                        binding = IconLabelBinding(view as ConstraintLayout, continentName, plusMinusIcon),
                        onItemClick = onItemClick,
                    )
                }
            }
            // This is reached only when a required child is missing, and the message carries that
            // ID's resource name.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        } else {
            val onItemClick = ItemClickHandler(adapter = this, type = 1)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
            // Lookups run in the order arrow, eventsAmount, flag, flagCard, name, and id advances
            // with each one, so the first missing view stops the chain and is named in the
            // exception.
            var id = R.id.arrow
            // arrow and flagCard must be present but are not kept in the binding
            if ((ViewBindings.findChildViewById<View>(view, R.id.arrow) as ImageView?) != null) {
                id = R.id.eventsAmount
                val eventsAmount = ViewBindings.findChildViewById<View>(view, R.id.eventsAmount) as TextView?
                if (eventsAmount != null) {
                    id = R.id.flag
                    val flag = ViewBindings.findChildViewById<View>(view, R.id.flag) as ImageView?
                    if (flag != null) {
                        id = R.id.flagCard
                        if ((ViewBindings.findChildViewById<View>(view, R.id.flagCard) as CardView?) != null) {
                            id = R.id.name
                            val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
                            if (name != null) {
                                return CountryViewHolder(
                                    binding = IconTextPairBinding(view as ConstraintLayout, flag, eventsAmount, name, 0),
                                    onItemClick = onItemClick,
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }

    public companion object {
        public val DIFF_CALLBACK = ItemDiffCallback<Any>(3)
    }
}
