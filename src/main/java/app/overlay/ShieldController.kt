/*
 * Drives a banner overlay that sits above its parent, slides down into view and slides back up.
 * inflate adds the layout to a ViewGroup and wraps its child views in a binding. Callers then set
 * a message or icon and call slideIn; the close view and an optional four-second timer call
 * slideOut. The hidden and dismissing flags keep overlapping animations from starting, and both
 * the slide-out end action and the kind 0 AttachListener reset them.
 */
package app.overlay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.logging.Log2
import app.util.ColorResolver
import app.binding4.ItemParticipantStatsBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShieldController(
    val parent: ViewGroup,
    val binding: ItemParticipantStatsBinding
) {
    var job: Job? = null
    var autoHide = false
    val scope = MainScope()
    /**
     * Set by slideIn and cleared only when a slide-out ends, so a second slideIn while shown does
     * nothing.
     */
    var hidden = false
    /**
     * True while sliding out; it blocks both slide directions until the animation's end action
     * clears it.
     */
    var dismissing = false

    /** Set when the shield shows an error (its icon tinted with the error colour). */
    @JvmField
    var isError = false

    init {
        val root = binding.root
        // A root that is not yet in a window gets the detach clean-up at once; an attached root
        // instead registers a listener that runs it on detach.
        if (!root.isAttachedToWindow) {
            Log2.d("DETACHED")
            scope.cancel(null)
            hidden = false
            dismissing = false
        } else {
            root.addOnAttachStateChangeListener(AttachListener(root, this, 0))
        }
        // Starts off-screen so the first slideIn animates it down from there.
        root.translationY = hiddenOffset
        binding.firstView.setOnClickListener { slideOut() }
    }

    fun setCloseIcon() {
        val icon = parent.context.getDrawable(R.drawable.ic_close_shield)
        (binding.secondView as ImageView).setImageDrawable(icon)
    }

    fun showMessageRes(resId: Int) {
        showMessage(parent.context.getString(resId))
    }

    fun showMessage(text: String?) {
        val messageView = binding.thirdView as TextView
        messageView.visibility = View.VISIBLE
        messageView.text = text
    }

    /** Shows the icon beside the message. */
    fun showIcon() {
        binding.secondView.visibility = View.VISIBLE
    }

    fun slideIn() {
        if (hidden || dismissing) return
        hidden = true
        // Drops any earlier auto-hide timer before a new one may start.
        job?.cancel(null)
        job = null
        binding.root.animate()
            .setDuration(300L)
            .translationY(0f)
        if (autoHide) {
            // With autoHide set, slideOut runs 4000 ms after this call, about 3.7 s after the 300
            // ms slide-in ends.
            job = scope.launch {
                delay(4000L)
                slideOut()
            }
        }
    }

    fun slideOut() {
        if (dismissing) return
        dismissing = true
        binding.root.animate()
            .setDuration(300L)
            .translationY(hiddenOffset)
            .withEndAction {
                hidden = false
                dismissing = false
            }
    }

    companion object {
        /**
         * A negative translation moves the view up by ColorResolver.dpToPx(500) pixels, above its
         * laid-out place.
         */
        val hiddenOffset = -ColorResolver.dpToPx(500).toFloat()

        /** Inflates the snackbar layout into [group] (added at once) and returns its controller. */
        fun inflate(group: ViewGroup): ShieldController {
            // With attachToRoot false, inflate returns the layout's own root, cast to FrameLayout,
            // and addView then puts it in group.
            val view = LayoutInflater.from(group.context).inflate(R.layout.snackbar, group, false) as FrameLayout
            group.addView(view)
            // The close button becomes firstView, which init wires to slideOut; the icon button
            // becomes secondView and the message text thirdView.
            val binding = ItemParticipantStatsBinding(
                view,
                view.findViewById<View>(R.id.close_image_button),
                view.findViewById<View>(R.id.icon_image_button),
                view.findViewById<View>(R.id.message_text_view),
                view.findViewById<View>(R.id.title_text_view),
                0,
            )
            return ShieldController(group, binding)
        }

        /**
         * The network status codes for which MainActivityHandler kind 8 opens the circuit breaker
         * dialog instead of this overlay's message, while [kind] is enabled: 503, the service
         * unavailable (in maintenance).
         */
        val codes: MutableSet<Int> = mutableSetOf(503)
    }

    /** The circuit breaker switch read by MainActivityHandler kind 8; on. */
    object kind {
        @Volatile
        var enabled: Boolean = true
    }
}
