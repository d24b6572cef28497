/*
 * Builds a ParticipantDetailBeforeBinding from an inflated participant detail root. Each child
 * view is found by id and cast to its widget type, in a fixed order. The first lookup that returns
 * null throws a NullPointerException with the full resource name. All fourteen lookups must
 * succeed, so the layout has to contain every one of these ids. A shared companion instance serves
 * as the binding factory.
 */
package participantdetail

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import nu.veldezo.event_core.databinding.ParticipantDetailBeforeBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton

// Binds the layout views, failing on the first required view that is missing.
class ParticipantDetailBeforeBindingFunction : Function1<View, ParticipantDetailBeforeBinding> {
  override fun invoke(p0: View): ParticipantDetailBeforeBinding {
    // One viewId variable is reassigned before each lookup, so the exception message always names
    // the id that failed.
    var viewId: Int
    val daysLeft: TextView
    viewId = R.id.daysLeft
    // A nullable cast only turns a missing view into null for the elvis branch, so a view with
    // this id but another type throws ClassCastException instead.
    daysLeft = ViewBindings.findChildViewById<View>(p0, viewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val daysUnit: TextView
    viewId = R.id.daysUnit
    daysUnit = ViewBindings.findChildViewById<View>(p0, viewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val distanceAmount: TextView
    viewId = R.id.distanceAmount
    distanceAmount = ViewBindings.findChildViewById<View>(p0, viewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val distanceDescription: TextView
    viewId = R.id.distanceDescription
    distanceDescription = ViewBindings.findChildViewById<View>(p0, viewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val dividerDistancePace: View
    viewId = R.id.dividerDistancePace
    // The dividers are taken as plain View with no cast, so any widget type with this id is
    // accepted.
    dividerDistancePace = ViewBindings.findChildViewById<View>(p0, viewId) ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val dividerPaceFinish: View
    viewId = R.id.dividerPaceFinish
    dividerPaceFinish = ViewBindings.findChildViewById<View>(p0, viewId) ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val dividerTimeLeft: View
    viewId = R.id.dividerTimeLeft
    dividerTimeLeft = ViewBindings.findChildViewById<View>(p0, viewId) ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val finish: TextView
    viewId = R.id.finish
    finish = ViewBindings.findChildViewById<View>(p0, viewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val finishDescription: TextView
    viewId = R.id.finishDescription
    finishDescription = ViewBindings.findChildViewById<View>(p0, viewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val notStartedText: TextView
    viewId = R.id.notStartedText
    notStartedText = ViewBindings.findChildViewById<View>(p0, viewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val pace: TextView
    viewId = R.id.pace
    pace = ViewBindings.findChildViewById<View>(p0, viewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val paceDescription: TextView
    viewId = R.id.paceDescription
    paceDescription = ViewBindings.findChildViewById<View>(p0, viewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val showOnMapButton: EventButton
    viewId = R.id.showOnMapButton
    // This view must be the app's EventButton component, so a plain Button with the same id fails
    // the cast.
    showOnMapButton = ViewBindings.findChildViewById<View>(p0, viewId) as EventButton? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val timeLeft: TextView
    viewId = R.id.timeLeft
    timeLeft = ViewBindings.findChildViewById<View>(p0, viewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    // The root must be a ConstraintLayout or this cast throws. The arguments must follow the
    // parameter order of the binding constructor, so a change to its parameters needs the same
    // change here.
    return ParticipantDetailBeforeBinding(p0 as ConstraintLayout, daysLeft, daysUnit, dividerDistancePace, dividerPaceFinish, dividerTimeLeft, showOnMapButton, timeLeft)
  }

  companion object {
    @JvmField
    val instance: ParticipantDetailBeforeBindingFunction = ParticipantDetailBeforeBindingFunction()
  }
}
