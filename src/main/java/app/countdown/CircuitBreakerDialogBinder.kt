package app.countdown

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.layouts.FragmentCircuitBreakerDialogBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventButton

class CircuitBreakerDialogBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (@ParameterName(name = "p0") View) -> FragmentCircuitBreakerDialogBinding {
    /**
     * Each required child is looked up in turn. id is updated before every lookup, so the first
     * missing view is the one named in the exception.
     */
    override fun invoke(view: View): FragmentCircuitBreakerDialogBinding {
        var id = R.id.closeAppButton
        val close_app_button: EventButton? = ViewBindings.findChildViewById<View>(view, R.id.closeAppButton) as EventButton?
        if (close_app_button != null) {
            id = R.id.countdown
            val countdown: TextView? = ViewBindings.findChildViewById<View>(view, R.id.countdown) as TextView?
            if (countdown != null) {
                id = R.id.description
                val description: TextView? = ViewBindings.findChildViewById<View>(view, R.id.description) as TextView?
                if (description != null) {
                    // The icon and title IDs come from the subscaleview library's R class, not the
                    // app's.
                    id = com.davemorrissey.labs.subscaleview.R.id.icon
                    val icon: ImageView? = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.icon) as ImageView?
                    if (icon != null) {
                        id = R.id.iconBackground
                        val icon_background: View? = ViewBindings.findChildViewById<View>(view, R.id.iconBackground)
                        if (icon_background != null) {
                            id = R.id.progress
                            val progress: ProgressBar? = ViewBindings.findChildViewById<View>(view, R.id.progress) as ProgressBar?
                            if (progress != null) {
                                id = com.davemorrissey.labs.subscaleview.R.id.title
                                val title: TextView? = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.title) as TextView?
                                if (title != null) {
                                    // The root must be a LinearLayoutCompat; any other root type
                                    // throws ClassCastException here.
                                    return FragmentCircuitBreakerDialogBinding(view as LinearLayoutCompat, close_app_button, countdown, icon, icon_background, progress)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, so id holds that view's ID.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    companion object {
        /**
         * BINDER is a one-argument reference to the binding's bind method. The signature string
         * has to match that method's JVM descriptor.
         */
        @JvmField
        val BINDER = CircuitBreakerDialogBinder(
            1,
            FragmentCircuitBreakerDialogBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lapp/layouts/FragmentCircuitBreakerDialogBinding;",
            0
        )
    }
}
