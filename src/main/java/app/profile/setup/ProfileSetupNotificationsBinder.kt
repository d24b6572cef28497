/*
 * Binds the notifications setup layout. It first checks content, nextButton, title and
 * toggleContainer under the root. Inside the container it binds the generalUpdates and
 * liveTrackingUpdates rows, each to an ItemParticipantStatsBinding, and wraps them with the
 * container in a MarkerBinding that becomes the binding's toggles. A view missing under the root
 * is reported through missingId and the root's resources. A row missing inside the container is
 * reported through missingToggleId and the container's resources.
 */
package app.profile.setup

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.davemorrissey.labs.subscaleview.R
import app.binding3.MarkerBinding
import app.binding4.ItemParticipantStatsBinding
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding

object ProfileSetupNotificationsBinder {
    val binder: (View) -> FragmentProfileSetupNotificationsBinding =
        { view -> bind(view) }

    fun bind(view: View): FragmentProfileSetupNotificationsBinding {
        var missingId = R.id.content
        val content = ViewBindings.findChildViewById<View>(view, R.id.content) as ConstraintLayout?
        if (content != null) {
            missingId = com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.nextButton
            val nextButton = ViewBindings.findChildViewById<View>(view, com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.nextButton) as EventButton?
            if (nextButton != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                if (title != null) {
                    missingId = com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.toggleContainer
                    // toggleContainer is not cast yet; its LinearLayout cast happens only once
                    // both rows are found.
                    val toggleContainer = ViewBindings.findChildViewById<View>(view, com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.toggleContainer)
                    if (toggleContainer != null) {
                        // Starts at generalUpdates, so a missing first row is reported by that
                        // name.
                        var missingToggleId = com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.generalUpdates
                        // Both rows are searched inside toggleContainer, not from the root.
                        val generalUpdatesView = ViewBindings.findChildViewById<View>(toggleContainer, com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.generalUpdates)
                        if (generalUpdatesView != null) {
                            val generalUpdates = ItemParticipantStatsBinding.bind(generalUpdatesView)
                            val liveTrackingUpdatesView = ViewBindings.findChildViewById<View>(toggleContainer, com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.liveTrackingUpdates)
                            if (liveTrackingUpdatesView != null) {
                                val liveTrackingUpdates = ItemParticipantStatsBinding.bind(liveTrackingUpdatesView)
                                val toggles = MarkerBinding(toggleContainer as LinearLayout, generalUpdates, liveTrackingUpdates, 10)
                                // The root must be a ScrollView, otherwise this cast throws
                                // ClassCastException after every view was found.
                                return FragmentProfileSetupNotificationsBinding(view as ScrollView, content, nextButton, title, toggles)
                            }
                            // Reached only when generalUpdates was found but liveTrackingUpdates
                            // was not.
                            missingToggleId = com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.liveTrackingUpdates
                        }
                        // A missing toggle is reported with the container's resources.
                        val resourceName = toggleContainer.resources.getResourceName(missingToggleId)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                }
            }
        }
        // Reached when content, nextButton, title or toggleContainer is missing. missingId names
        // the one checked last, for example toggleContainer when the first three exist.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
