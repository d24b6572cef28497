package feature.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layouts.ItemUpdateFeaturedBinding
import coil.load
import com.google.common.util.concurrent.b_2
import datetime.formatTimestamp
import nu.veldezo.event_core.data.model.ListUpdate

/** Row of a featured update; a click passes the adapter position to the callback given to [create]. */
class FeaturedViewHolder(
    val binding: ItemUpdateFeaturedBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        b_2.F(this, onClick)
    }

    fun bind(update: ListUpdate.Featured) {
        binding.image.load(update.imageUrl)
        binding.title.text = update.title
        binding.subtitle.text = update.subtitle
        binding.time.text = update.publishedFrom.formatTimestamp(binding.root.context)
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): FeaturedViewHolder =
            FeaturedViewHolder(
                ItemUpdateFeaturedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick,
            )
    }
}
