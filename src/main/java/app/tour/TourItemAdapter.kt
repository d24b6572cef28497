package app.tour

import N2.U_2
import N2.v0_2
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.v_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.layouts.IconTextPairBinding
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.profile.tour.TourItem

class TourItemAdapter : U_2<v0_2>() {
    val items: ArrayList<TourItem> = ArrayList()

    override fun h(
        parent: ViewGroup,
        viewType: Int
    ): v0_2 {
        // The row is inflated without attaching it to the parent, so the pager can add it itself.
        val viewItem = v_2.i(parent, R.layout.pager_item_tour, parent, false)
        // Views are looked up by hand; the first missing one is reported by its resource name
        var missingId = com.davemorrissey.labs.subscaleview.R.id.image
        val image = b_2.o(com.davemorrissey.labs.subscaleview.R.id.image, viewItem) as ImageView?
        if (image != null) {
            missingId = R.id.subtitle
            val subtitle = b_2.o(R.id.subtitle, viewItem) as TextView?
            if (subtitle != null) {
                missingId = com.davemorrissey.labs.subscaleview.R.id.title
                val title = b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, viewItem) as TextView?
                if (title != null) {
                    // The inflated root is cast to ConstraintLayout, so the layout's root must be
                    // one.
                    val layout = viewItem as ConstraintLayout
                    return TourItemViewHolder(IconTextPairBinding(layout, image, subtitle, title, 4))
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's ID.
        throw NullPointerException("Missing required view with ID: " + viewItem.resources.getResourceName(missingId))
    }

    override fun g(
        holder: v0_2,
        position: Int
    ) {
        val item = items[position]
        val binding = (holder as TourItemViewHolder).binding
        // The binding's second text shows the title and the first text the subtitle.
        binding.iconImage.setImageResource(item.imageRes)
        binding.secondText.setText(item.titleRes)
        binding.firstText.setText(item.subtitleRes)
    }

    /**
     * Item count comes straight from items, so changes to the list show only after the adapter is
     * notified.
     */
    override fun a(): Int = items.size

}
