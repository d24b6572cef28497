/*
 * Shows selfie actions as list rows, each with an icon, a title and a divider. onCreateViewHolder
 * inflates the row layout and wraps it with a per-holder listener. onBindViewHolder fills each row
 * from the SelfieAction at its position. The shared diffCallback lets submitted lists be compared
 * item by item.
 */
package selfie.action

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import app.binding3.ListItemBinding
import app.listeners.DateOfBirthTransform
import app.race.SelectableItemDiffCallback
import android.view.View
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.selfie_action.SelfieAction
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import android.view.LayoutInflater

class SelfieActionAdapter(val clickListener: (SelfieAction) -> Unit) :
  ListAdapter<SelfieAction, GpsTrackingRequest>(diffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GpsTrackingRequest {
    val listener = DateOfBirthTransform(13, this)
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_selfie_action, parent, false)
    // Id of the view that is reported when it is missing from the layout
    var missingId = R.id.divider
    val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
    if (divider != null) {
      // Each successful lookup moves missingId on to the next view checked: divider, then icon,
      // then title. The exception therefore names the first view that is absent.
      missingId = SubscaleR.id.icon
      val icon = ViewBindings.findChildViewById<View>(view, SubscaleR.id.icon) as ImageView?
      if (icon != null) {
        missingId = SubscaleR.id.title
        val title = ViewBindings.findChildViewById<View>(view, SubscaleR.id.title) as TextView?
        if (title != null) {
          return GpsTrackingRequest(
            ListItemBinding(view as FrameLayout, title, icon, divider, 12),
            listener
          )
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onBindViewHolder(holder: GpsTrackingRequest, position: Int) {
    val action = getItem(position)
    // The divider is hidden only on the last row. With three actions, rows 0 and 1 show it and row
    // 2 does not.
    val isLast = position == currentList.lastIndex

    holder.binding.apply {
      (primaryView as ImageView).setImageResource(action.iconRes)
      (secondaryView as TextView).setText(action.titleRes)
      tertiaryView.isGone = isLast
    }
  }

  companion object {
    /**
     * Kept in the companion object, so every adapter instance uses this one callback.
     */
    val diffCallback = SelectableItemDiffCallback(11) as androidx.recyclerview.widget.DiffUtil.ItemCallback<SelfieAction>
  }
}
