/*
 * Responds to a view's attach-state changes by kind: attaching does nothing, and detaching acts
 * only for kind 0, stopping the emitter's animation and marking its view removed.
 */
package app.attach

import android.view.View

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
            0 -> return
            1 -> return
            2 -> return
            4 -> Unit
            5 -> Unit
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if target is not a ConfettiEmitter when kind is 0.
                val b = target as ConfettiEmitter

                b.animator?.cancel()
                val e = b.view
                // The flag keeps repeated detaches from requesting layout more than once.
                if (!e.removed) {
                    e.removed = true
                    e.parent.requestLayout()
                }
            }

        }
    }
}
