/*
 * Turns an inflated profile QR bottom-sheet view into a FragmentProfileQrBottomSheetBinding by
 * looking up each required child view by id in a fixed order and casting it to its expected widget
 * type. Callers pass the root view to invoke on the shared INSTANCE and get back either a complete
 * binding or an exception. The local id always holds the id of the lookup being checked. When a
 * lookup returns null, control falls out of the nesting to the bottom of invoke, which turns that
 * id into a resource name for the error message.
 */
package profile

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.github.lzyzsd.circleprogress.DonutProgress
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding
import nu.veldezo.event_core.components.EventButton

/**
 * The five constructor arguments give an arity, an owning class, a name, a JVM signature and
 * flags, but invoke reads none of them and depends only on the view it is given.
 */
class ProfileQrBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Function1<View, FragmentProfileQrBottomSheetBinding> {

    /** Binds the QR bottom sheet layout, failing with the id of the first missing view. */
    override fun invoke(view: View): FragmentProfileQrBottomSheetBinding {
        // id is set before each lookup rather than after, so on failure it names the view that was
        // not found; e.g. if bottomLeft and bottomRight exist but container is missing, id is
        // R.id.container when control reaches the throw.
        var id = R.id.bottomLeft
        // findChildViewById searches the descendants of view. A missing view yields null and leads
        // to the missing-view message, while a view of the wrong widget type fails the cast with a
        // ClassCastException instead.
        val bottomLeft = ViewBindings.findChildViewById<View>(view, R.id.bottomLeft) as ImageView?
        if (bottomLeft != null) {
            id = R.id.bottomRight
            val bottomRight = ViewBindings.findChildViewById<View>(view, R.id.bottomRight) as ImageView?
            if (bottomRight != null) {
                id = R.id.container
                val container = ViewBindings.findChildViewById<View>(view, R.id.container) as FrameLayout?
                if (container != null) {
                    // The content and image ids come from the subsampling image view library's R
                    // class rather than the app's R, so the layout must use those library ids for
                    // these two views.
                    id = com.davemorrissey.labs.subscaleview.R.id.content
                    val content = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.content) as ConstraintLayout?
                    if (content != null) {
                        id = R.id.description
                        // description, imageContainer, progress and qrContainer are only checked
                        // for presence; their references are not kept and do not appear among the
                        // binding constructor's arguments.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.description) as TextView?) != null) {
                            id = com.davemorrissey.labs.subscaleview.R.id.image
                            val image = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.image) as ImageView?
                            if (image != null) {
                                id = R.id.imageContainer
                                if ((ViewBindings.findChildViewById<View>(view, R.id.imageContainer) as CardView?) != null) {
                                    id = R.id.initials
                                    val initials = ViewBindings.findChildViewById<View>(view, R.id.initials) as TextView?
                                    if (initials != null) {
                                        // The loader and content views found here are the ones
                                        // that are swapped when the QR bitmap arrives, so both
                                        // must exist for the sheet to leave its loading state.
                                        id = R.id.loader
                                        val loader = ViewBindings.findChildViewById<View>(view, R.id.loader) as ProgressBar?
                                        if (loader != null) {
                                            id = R.id.name
                                            val nameText = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
                                            if (nameText != null) {
                                                id = R.id.privateDescription
                                                val privateDescription = ViewBindings.findChildViewById<View>(view, R.id.privateDescription) as TextView?
                                                if (privateDescription != null) {
                                                    id = R.id.privateStateIcon
                                                    val privateStateIcon = ViewBindings.findChildViewById<View>(view, R.id.privateStateIcon) as ImageView?
                                                    if (privateStateIcon != null) {
                                                        id = R.id.privateStateText
                                                        val privateStateText = ViewBindings.findChildViewById<View>(view, R.id.privateStateText) as TextView?
                                                        if (privateStateText != null) {
                                                            id = R.id.progress
                                                            // progress must be a DonutProgress from the
                                                            // circleprogress library, not a platform ProgressBar
                                                            // like loader, or the cast fails.
                                                            if ((ViewBindings.findChildViewById<View>(view, R.id.progress) as DonutProgress?) != null) {
                                                                id = R.id.qrCode
                                                                val qrCode = ViewBindings.findChildViewById<View>(view, R.id.qrCode) as ImageView?
                                                                if (qrCode != null) {
                                                                    id = R.id.qrContainer
                                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.qrContainer) as FrameLayout?) != null) {
                                                                        id = R.id.scanQrButton
                                                                        val scanQrButton = ViewBindings.findChildViewById<View>(view, R.id.scanQrButton) as EventButton?
                                                                        if (scanQrButton != null) {
                                                                            // The root is cast to NestedScrollView only after
                                                                            // scanQrButton has been found, so a root of another
                                                                            // type throws ClassCastException here, after the
                                                                            // earlier lookups succeed, rather than going through
                                                                            // the missing-view path.
                                                                            val root = view as NestedScrollView
                                                                            id = R.id.shareButton
                                                                            // Lookups continue after the root cast; shareButton,
                                                                            // topLeft and topRight are still reported by id if
                                                                            // missing.
                                                                            val shareButton = ViewBindings.findChildViewById<View>(view, R.id.shareButton) as EventButton?
                                                                            if (shareButton != null) {
                                                                                id = R.id.topLeft
                                                                                val topLeft = ViewBindings.findChildViewById<View>(view, R.id.topLeft) as ImageView?
                                                                                if (topLeft != null) {
                                                                                    id = R.id.topRight
                                                                                    val topRight = ViewBindings.findChildViewById<View>(view, R.id.topRight) as ImageView?
                                                                                    if (topRight != null) {
                                                                                        // Arguments are positional and must follow the
                                                                                        // binding constructor's parameter order; root is
                                                                                        // passed twice, first as the binding root and again
                                                                                        // in the slot between scanQrButton and shareButton.
                                                                                        return FragmentProfileQrBottomSheetBinding(
                                                                                            root,
                                                                                            bottomLeft,
                                                                                            bottomRight,
                                                                                            container,
                                                                                            content,
                                                                                            image,
                                                                                            initials,
                                                                                            loader,
                                                                                            nameText,
                                                                                            privateDescription,
                                                                                            privateStateIcon,
                                                                                            privateStateText,
                                                                                            qrCode,
                                                                                            scanQrButton,
                                                                                            root,
                                                                                            shareButton,
                                                                                            topLeft,
                                                                                            topRight
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested null checks failed. getResourceName expands the
        // stored id into its full package:type/entry name, and throws Resources.NotFoundException
        // itself if the id has no name.
        val resourceName = view.resources.getResourceName(id)
        // The exception carries the resource name of the first missing view in lookup order; any
        // views after it are never checked.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        @JvmField
        val INSTANCE = ProfileQrBindingFunction(
            1,
            FragmentProfileQrBottomSheetBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentProfileQrBottomSheetBinding;",
            0
        )
    }
}
