package viewbinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of item_follower: the views a follower row shows. */
class ItemBinding(
    private val rootView: ConstraintLayout,
    val divider: View,
    val eventName: TextView,
    val image: ImageView,
    val initials: TextView,
    val name: TextView,
    val removeButton: ImageView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
