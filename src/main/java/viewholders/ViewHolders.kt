package viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

object ViewHolders {

    /** The fallback row for a view type an adapter does not know: an empty view that binds nothing. */
    fun create(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}
}
