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
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import databinding.ProfileQrBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventButton

/**
 * Function reference to the binding's bind, passed where a View-to-binding function is expected.
 */
class ProfileQrBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, ProfileQrBinding> {

    /** Binds the QR bottom sheet layout, failing with the id of the first missing view. */
    override fun invoke(view: View): ProfileQrBinding {
        // id always holds the view currently being looked up, so the final exception names the
        // first one that is missing.
        var id = R.id.bottomLeft
        val bottomLeft = b_2.o(R.id.bottomLeft, view) as ImageView?
        if (bottomLeft != null) {
            id = R.id.bottomRight
            val bottomRight = b_2.o(R.id.bottomRight, view) as ImageView?
            if (bottomRight != null) {
                id = R.id.container
                val container = b_2.o(R.id.container, view) as FrameLayout?
                if (container != null) {
                    id = com.davemorrissey.labs.subscaleview.R.id.content
                    val content = b_2.o(com.davemorrissey.labs.subscaleview.R.id.content, view) as ConstraintLayout?
                    if (content != null) {
                        id = R.id.description
                        // Some views are only checked for presence and are not stored in the
                        // binding, yet a missing one still fails the bind.
                        if ((b_2.o(R.id.description, view) as TextView?) != null) {
                            id = com.davemorrissey.labs.subscaleview.R.id.image
                            val image = b_2.o(com.davemorrissey.labs.subscaleview.R.id.image, view) as ImageView?
                            if (image != null) {
                                id = R.id.imageContainer
                                if ((b_2.o(R.id.imageContainer, view) as CardView?) != null) {
                                    id = R.id.initials
                                    val initials = b_2.o(R.id.initials, view) as TextView?
                                    if (initials != null) {
                                        id = R.id.loader
                                        val loader = b_2.o(R.id.loader, view) as ProgressBar?
                                        if (loader != null) {
                                            id = R.id.name
                                            val nameText = b_2.o(R.id.name, view) as TextView?
                                            if (nameText != null) {
                                                id = R.id.privateDescription
                                                val privateDescription = b_2.o(R.id.privateDescription, view) as TextView?
                                                if (privateDescription != null) {
                                                    id = R.id.privateStateIcon
                                                    val privateStateIcon = b_2.o(R.id.privateStateIcon, view) as ImageView?
                                                    if (privateStateIcon != null) {
                                                        id = R.id.privateStateText
                                                        val privateStateText = b_2.o(R.id.privateStateText, view) as TextView?
                                                        if (privateStateText != null) {
                                                            id = R.id.progress
                                                            if ((b_2.o(R.id.progress, view) as DonutProgress?) != null) {
                                                                id = R.id.qrCode
                                                                val qrCode = b_2.o(R.id.qrCode, view) as ImageView?
                                                                if (qrCode != null) {
                                                                    id = R.id.qrContainer
                                                                    if ((b_2.o(R.id.qrContainer, view) as FrameLayout?) != null) {
                                                                        id = R.id.scanQrButton
                                                                        val scanQrButton = b_2.o(R.id.scanQrButton, view) as EventButton?
                                                                        if (scanQrButton != null) {
                                                                            // The root view must be a NestedScrollView; any
                                                                            // other root throws a ClassCastException instead of
                                                                            // the missing-view error.
                                                                            val root = view as NestedScrollView
                                                                            id = R.id.shareButton
                                                                            val shareButton = b_2.o(R.id.shareButton, view) as EventButton?
                                                                            if (shareButton != null) {
                                                                                id = R.id.topLeft
                                                                                val topLeft = b_2.o(R.id.topLeft, view) as ImageView?
                                                                                if (topLeft != null) {
                                                                                    id = R.id.topRight
                                                                                    val topRight = b_2.o(R.id.topRight, view) as ImageView?
                                                                                    if (topRight != null) {
                                                                                        // The root is passed twice, once as the binding root
                                                                                        // and once as the scroll view field.
                                                                                        return ProfileQrBinding(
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
        // Reaching here means a lookup returned null; the resource name of that id makes the
        // message readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        @JvmField
        val INSTANCE = ProfileQrBindingFunction(
            1,
            ProfileQrBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentProfileQrBottomSheetBinding;",
            0
        )
    }
}
