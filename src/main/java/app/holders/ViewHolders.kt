package app.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.loading.LoadMoreViewHolder
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

object ViewHolders {

    /** A load-more row: item_loader's spinner, inflated into the list. */
    fun createLoadMoreViewHolder(parent: ViewGroup): LoadMoreViewHolder =
        LoadMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false))
}
