// Left out of the build (README): cases of DispatchCallable whose target classes (app.fragments.FragmentHolder,
// app.context.ContextHolder, app.container.FragmentContainer, app.timeline.TimelineView) stand nowhere in the
// tree, under these or other names, and that no caller builds; they cannot compile under these names.
package app.eventfilter

import app.container.FragmentContainer
import app.context.ContextHolder
import app.fragments.FragmentHolder
import app.timeline.TimelineView

object DispatchCallableLeftOut {
  fun invokeLeftOut(kind: Int, `target`: Any): Any? {
    val unit = Unit
    return when (kind) {
      5 -> {
        val context =
          (`target` as FragmentHolder).fragment.requireContext()
        // This returns a new ContextHolder and does not cache it, so each invoke yields a fresh
        // instance.
        ContextHolder.create(context)
      }
      25 -> {
        (`target` as FragmentContainer).close.invoke()
        unit
      }
      else -> {
        val callback = (`target` as TimelineView).callback
        if (callback != null) {
          callback.trigger()
        }
        unit
      }
    }
  }
}
