/*
 * Builds a FragmentImageOverlayBinding from an inflated ConstraintLayout root by looking up six
 * children in order: button, image, progress, text, title and topTitle. The checks are nested, so
 * the first missing id throws NullPointerException with that id's resource name, and the later ids
 * are never looked up. A single shared instance in the companion is reused for every bind.
 */
package app.overlay2

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import nu.veldezo.event_core.databinding.FragmentImageOverlayBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton

class ImageOverlayBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<View, FragmentImageOverlayBinding> {

    override fun invoke(view: View): FragmentImageOverlayBinding {
        // The nullable cast still checks the type, so a view of another class under this id throws
        // ClassCastException instead of the missing-view error.
        val button = ViewBindings.findChildViewById<View>(view, R.id.button) as EventButton?
        if (button != null) {
            val imageView = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?
            if (imageView != null) {
                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress) as ProgressBar?
                if (progressBar != null) {
                    val textView = ViewBindings.findChildViewById<View>(view, R.id.text) as TextView?
                    if (textView != null) {
                        // title and topTitle are both TextViews told apart only by id. Their place
                        // in the constructor call below decides which field each one fills.
                        val textView2 = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                        if (textView2 != null) {
                            val textView3 = ViewBindings.findChildViewById<View>(view, R.id.topTitle) as TextView?
                            if (textView3 != null) {
                                // The root is cast without a check, so a layout whose root is not
                                // a ConstraintLayout throws ClassCastException here, after all six
                                // children were found.
                                val imageOverlayViewBinding = FragmentImageOverlayBinding(
                                    view as ConstraintLayout,
                                    button,
                                    imageView,
                                    progressBar,
                                    textView,
                                    textView2,
                                    textView3
                                )
                                return imageOverlayViewBinding
                            }
                            val str2 = view.getResources().getResourceName(R.id.topTitle)
                            throw NullPointerException("Missing required view with ID: " + str2)
                        }
                        val str3 = view.getResources().getResourceName(R.id.title)
                        throw NullPointerException("Missing required view with ID: " + str3)
                    }
                    val str4 = view.getResources().getResourceName(R.id.text)
                    throw NullPointerException("Missing required view with ID: " + str4)
                }
                val str5 = view.getResources().getResourceName(R.id.progress)
                throw NullPointerException("Missing required view with ID: " + str5)
            }
            val str6 = view.getResources().getResourceName(R.id.image)
            throw NullPointerException("Missing required view with ID: " + str6)
        }
        val str7 = view.getResources().getResourceName(R.id.button)
        // getResourceName gives a package:type/name string, so the message names the missing view
        // in a readable form rather than as a number.
        throw NullPointerException("Missing required view with ID: " + str7)
    }

    companion object {
        @JvmField
        val instance = ImageOverlayBinder(
            1,
            FragmentImageOverlayBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentImageOverlayBinding;",
            0
        )
    }
}
