/*
 * Binds an inflated events-list view to FragmentEventsListBinding by finding its required children
 * one at a time. If any child is missing, it throws and names that child. The shared companion
 * instance lets callers pass the bind function wherever a one-argument function is expected.
 */
package app.eventfilter

import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentEventsListBinding

// Function reference to FragmentEventsListBinding::bind.
class EventsListBindingFunction(
    i: Int,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int,
) : FunctionReferenceImpl(i, c, s, s1, i1),
    (Any?) -> Any? {
  /**
   * Children are checked in a fixed order: filterPresets, recycler, snackbar_anchor, swipeRefresh,
   * toolbar. The check stops at the first one that is absent.
   */
  public override fun invoke(p1: Any?): Any? {
    val view = p1 as View
    // This variable holds the ID currently being checked. When a lookup fails, it names the
    // missing view in the exception message.
    var i = R.id.filterPresets
    val view1 = ViewBindings.findChildViewById<View>(view, R.id.filterPresets) as RecyclerView?
    if (view1 != null) {
      i = R.id.recycler
      val view2 = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
      if (view2 != null) {
        i = R.id.snackbar_anchor
        // The snackbar anchor and the toolbar are only checked for presence; neither is passed to
        // the binding.
        if ((ViewBindings.findChildViewById<View>(view, R.id.snackbar_anchor) as CoordinatorLayout?) != null) {
          i = R.id.swipeRefresh
          val layout = ViewBindings.findChildViewById<View>(view, R.id.swipeRefresh) as EventSwipeRefreshLayout?
          if (layout != null) {
            i = R.id.toolbar
            if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as CardView?) != null) {
              // The root view must be a ConstraintLayout, or this cast throws.
              return FragmentEventsListBinding(view as ConstraintLayout, view1, view2, layout)
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(i)
    // For example, if the recycler is absent, the variable holds R.id.recycler and the message
    // ends with that resource's full name.
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  public companion object {
    /**
     * A single shared instance. Its arguments give arity 1, the owner class, the function name
     * "bind" and its JVM signature.
     */
    public val instance: EventsListBindingFunction =
        EventsListBindingFunction(1,
            FragmentEventsListBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentEventsListBinding;", 0)
  }
}
