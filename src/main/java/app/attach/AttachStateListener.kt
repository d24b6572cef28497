package app.attach

import accessibility.TouchExplorationListenerWrapper
import android.view.View
import androidx.appcompat.view.menu.E_2
import androidx.appcompat.view.menu.h_2
import app.dispatch2.CoroutineDeferred
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import platform.AppUserUpdateAdapter
import platform.ListConverters
import sequences.ViewSequences
import ui.ResetPasswordCoroutine
import viewcompat.ParentFunction

/**
 * Dispatches attach and detach events by kind, and casts target to the type that kind expects. A
 * kind paired with the wrong target type fails with ClassCastException on the first event.
 */
class AttachStateListener(
    val kind: Int,
    val target: Any,
) : View.OnAttachStateChangeListener {

    private fun ignoreAttachForAnimation(view: View) {}
    private fun ignoreAttachForMenu(view: View) {}
    private fun ignoreAttachForPopup(view: View) {}
    private fun ignoreAttachForPooling(view: View) {}
    private fun ignoreAttachForJob(view: View) {}

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            // Kinds 0, 1, 2, 4 and 5 act only on detach. Attach is a no-op for them.
            0 -> return
            1 -> return
            2 -> return
            3 -> {
                // The accessibility listeners are registered on attach and removed again on
                // detach, so they stay registered only while the view is in a window.
                val listConverters = target as ListConverters

                val accessibilityManager = listConverters.accessibilityManager
                accessibilityManager.addAccessibilityStateChangeListener(listConverters.enabledStateListener)

                accessibilityManager.addTouchExplorationStateChangeListener(listConverters.touchExplorationListener)
            }
            4 -> Unit
            5 -> Unit
            else -> {
                val b = target as ResetPasswordCoroutine
                if (b.touchExplorationListener != null) {
                    val accessibilityManager = b.accessibilityManager
                    if (accessibilityManager != null) {
                        // Registration also requires the target to report itself attached. When
                        // any of the three checks fails, nothing is registered.
                        if (b.isAttachedToWindow) {
                            accessibilityManager.addTouchExplorationStateChangeListener(
                                TouchExplorationListenerWrapper(b.touchExplorationListener),
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val b = target as ConfettiEmitter

                // The animator may be null, in which case only the emitter view is updated.
                b.animator?.cancel()
                val e = b.emitterView
                // The flag makes this run once. A second detach does not request another layout.
                if (!e.detached) {
                    e.detached = true
                    e.parent.requestLayout()
                }
            }

            1 -> {
                val popup = target as h_2
                val viewTreeObserver = popup.y
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws when its methods are
                    // called, so the view's current observer is fetched before the listener is
                    // removed.
                    if (!viewTreeObserver.isAlive) {
                        popup.y = view.viewTreeObserver
                    }
                    popup.y.removeGlobalOnLayoutListener(popup.j)
                }
                // The listener removes itself, so this cleanup runs once per registration.
                view.removeOnAttachStateChangeListener(this)
            }

            2 -> {
                val b = target as E_2
                val viewTreeObserver = b.p
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive) {
                        b.p = view.viewTreeObserver
                    }
                    b.p.removeGlobalOnLayoutListener(b.j)
                }
                view.removeOnAttachStateChangeListener(this)
            }

            3 -> {
                val b = target as ListConverters

                // Pending check callbacks are dropped before the listeners are removed, so none
                // runs after detach.
                b.hostView.removeCallbacks(b.checkRunnable)
                val accessibilityManager = b.accessibilityManager
                accessibilityManager.removeAccessibilityStateChangeListener(b.enabledStateListener)
                accessibilityManager.removeTouchExplorationStateChangeListener(b.touchExplorationListener)
            }

            4 -> {
                val adapter = target as AppUserUpdateAdapter
                // Disposal is skipped while any ancestor view is marked as a pooling container.
                val hasTransientParent = ViewSequences.generate(adapter.parent, ParentFunction.instance).any {
                    (it as? View)?.getTag(R.id.is_pooling_container_tag) as? Boolean ?: false
                }
                // Disposal happens only if no ancestor carries the pooling-container tag set to
                // true. A missing or non-Boolean tag counts as false.
                if (!hasTransientParent) adapter.dispose()
            }

            5 -> {
                // The listener is removed before the job is cancelled, so a later detach cannot
                // cancel it again.
                view.removeOnAttachStateChangeListener(this)
                (target as CoroutineDeferred).cancel(null)
            }

            else -> {
                val b = target as ResetPasswordCoroutine
                b.touchExplorationListener?.let { listener ->
                    b.accessibilityManager?.removeTouchExplorationStateChangeListener(
                        TouchExplorationListenerWrapper(listener),
                    )
                }
            }
        }
    }
}
