package app.countdown

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.layouts.FragmentCircuitBreakerDialogBinding
import com.google.common.util.concurrent.b_2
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
        val close_app_button: EventButton? = b_2.o(R.id.closeAppButton, view) as EventButton?
        if (close_app_button != null) {
            id = R.id.countdown
            val countdown: TextView? = b_2.o(R.id.countdown, view) as TextView?
            if (countdown != null) {
                id = R.id.description
                val description: TextView? = b_2.o(R.id.description, view) as TextView?
                if (description != null) {
                    // The icon and title IDs come from the subscaleview library's R class, not the
                    // app's.
                    id = com.davemorrissey.labs.subscaleview.R.id.icon
                    val icon: ImageView? = b_2.o(com.davemorrissey.labs.subscaleview.R.id.icon, view) as ImageView?
                    if (icon != null) {
                        id = R.id.iconBackground
                        val icon_background: View? = b_2.o(R.id.iconBackground, view)
                        if (icon_background != null) {
                            id = R.id.progress
                            val progress: ProgressBar? = b_2.o(R.id.progress, view) as ProgressBar?
                            if (progress != null) {
                                id = com.davemorrissey.labs.subscaleview.R.id.title
                                val title: TextView? = b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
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
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentCircuitBreakerDialogBinding;",
            0
        )
    }
}
