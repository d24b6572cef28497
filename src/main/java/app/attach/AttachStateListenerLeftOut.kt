// Left out of the build (README): kinds of app.attach.AttachStateListener other than 0 (the confetti emitter): they
// act on library internals under R8 names no served library has (appcompat menu popups h_2/E_2, and platform.ListConverters,
// AppUserUpdateAdapter, ViewSequences, ParentFunction, CoroutineDeferred, ResetPasswordCoroutine,
// TouchExplorationListenerWrapper, which no file of the tree holds); only ConfettiEmitter builds this listener, with kind 0.
package app.attach

import android.view.View
import accessibility.TouchExplorationListenerWrapper
import androidx.appcompat.view.menu.E_2
import androidx.appcompat.view.menu.h_2
import app.dispatch2.CoroutineDeferred
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import platform.AppUserUpdateAdapter
import platform.ListConverters
import sequences.ViewSequences
import ui.ResetPasswordCoroutine
import viewcompat.ParentFunction

class AttachStateListenerLeftOut(
    val kind: Int,
    val target: Any,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            3 -> {
                // The accessibility listeners are registered on attach and removed again on
                // detach, so they stay registered only while the view is in a window.
                val listConverters = target as ListConverters

                val accessibilityManager = listConverters.accessibilityManager
                accessibilityManager.addAccessibilityStateChangeListener(listConverters.enabledStateListener)

                accessibilityManager.addTouchExplorationStateChangeListener(listConverters.touchExplorationListener)
            }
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
