package app.db.helper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.layouts.HorizontalSportsListBinding
import nu.veldezo.event_core.data.model.Sponsor
import feature.ui.RecyclerViewHolder as SponsorListViewHolder

/** Creates the horizontal sponsor carousel holder (moved out of the AppUtils catch-all). */
object SponsorListHolders {

    @JvmStatic
    fun createSponsorListHolder(parent: ViewGroup, isCompact: Boolean, onItemClick: (Sponsor) -> Unit): SponsorListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_sports_list, parent, false)
        // A null inflated view throws NullPointerException with the message "rootView".
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val recyclerView = view as RecyclerView
        val binding = HorizontalSportsListBinding(recyclerView, recyclerView, 1)
        return SponsorListViewHolder(binding, isCompact, onItemClick)
    }
}
