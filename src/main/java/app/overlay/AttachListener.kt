package app.overlay

import android.view.View
import kotlin.jvm.internal.y_2
import kotlinx.coroutines.cancel
import m1.N_2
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
                val target = view as m1.a_2
                // Throws through k1.a_2.c when the attached view tree has no lifecycle owner, so
                // attach must happen inside an owned tree.
                val lifecycleOwner = target.findViewTreeLifecycleOwner()
                    ?: k1.a_2.c("View tree for $target has no ViewTreeLifecycleOwner")
                (owner as y_2).a = N_2.b(target, lifecycleOwner.lifecycle)
                // One-shot: the binding is made on the first attach only and later attaches do
                // nothing.
                target.removeOnAttachStateChangeListener(this)
            }
        }
    }

    private fun noOpOnAttach(view: View) {}
    private fun noOpOnAttachDefault(view: View) {}
    private fun noOpOnDetach(view: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            // Mirrors the detached branch in ShieldController's init: the scope is cancelled and
            // both flags reset, so a pending auto-hide never fires after detach.
            0 -> {
                view.removeOnAttachStateChangeListener(this)
                Gi.b_2.a.b("DETACHED")
                val controller = owner as ShieldController
                controller.scope.cancel(null)
                controller.hidden = false
                controller.dismissing = false
            }
            1 -> Unit
            else -> {
                view.removeOnAttachStateChangeListener(this)
                (owner as D0.x0_2).t()
            }
        }
    }
}
