/*
 * Attach-state listener whose behaviour is picked by kind. Kind 0 tears down a ShieldController
 * when its view leaves the window, and kind 1 waits for the first attach to tie a compose view's
 * disposal to the tree's lifecycle. Any other kind cancels a Recomposer on detach. Each branch
 * casts owner, so its type must match kind, and every acting branch unregisters the listener so it
 * runs once.
 */
package app.overlay

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import androidx.lifecycle.findViewTreeLifecycleOwner

class AttachListener(
    val view: View,
    val owner: Any?,
    val kind: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> Unit
            1 -> {
                val target = view as AbstractComposeView
                // Throws when the attached view tree has no lifecycle owner, so
                // attach must happen inside an owned tree.
                val lifecycleOwner = target.findViewTreeLifecycleOwner()
                    ?: error("View tree for $target has no ViewTreeLifecycleOwner")
                (owner as Ref.ObjectRef<Any?>).element = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner.lifecycle).installFor(target)
                target.removeOnAttachStateChangeListener(this)
            }
        }
    }

    private fun noOpOnAttach(view: View) {}
    private fun noOpOnAttachDefault(view: View) {}
    private fun noOpOnDetach(view: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                view.removeOnAttachStateChangeListener(this)
                app.logging.Log2.d("DETACHED")
                val controller = owner as ShieldController
                // Cancelling the MainScope stops any pending auto-hide job, and clearing both
                // flags lets a later slideIn pass its guard.
                controller.scope.cancel(null)
                controller.hidden = false
                controller.dismissing = false
            }
            1 -> Unit
            else -> {
                view.removeOnAttachStateChangeListener(this)
                (owner as androidx.compose.runtime.Recomposer).cancel()
            }
        }
    }
}
