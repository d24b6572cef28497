/*
 * Builds a SettingsEditProfileViewBinding from an inflated root by looking up five children in
 * order: back, content, loadingIndicator, loadingOverlay and recycler. The lookups are nested, so
 * the first missing id stops the search and throws NullPointerException naming that id. Ids after
 * it are never checked. The root itself must be a FrameLayout. One shared instance in the
 * companion serves wherever a View-to-binding function is needed.
 */
package app.editprofile

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.layouts.SettingsEditProfileViewBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton

class EditProfileBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<View, SettingsEditProfileViewBinding> {

    override fun invoke(view: View): SettingsEditProfileViewBinding {
        // The cast allows null but checks the type, so a view of another class under this id
        // throws ClassCastException rather than the missing-view error.
        val actionButton = ViewBindings.findChildViewById<View>(view, R.id.back) as EventActionButton?
        if (actionButton != null) {
            val linearLayout = ViewBindings.findChildViewById<View>(view, R.id.content) as LinearLayout?
            if (linearLayout != null) {
                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.loadingIndicator) as ProgressBar?
                if (progressBar != null) {
                    val frameLayout = ViewBindings.findChildViewById<View>(view, R.id.loadingOverlay) as FrameLayout?
                    if (frameLayout != null) {
                        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
                        if (recyclerView != null) {
                            // The arguments follow the binding constructor's order: root, back
                            // button, content, loading indicator, overlay, recycler. Swapping two
                            // views of the same type would compile but bind the wrong view.
                            val settingsEditProfileViewBinding = SettingsEditProfileViewBinding(
                                view as FrameLayout,
                                actionButton,
                                linearLayout,
                                progressBar,
                                frameLayout,
                                recyclerView
                            )
                            return settingsEditProfileViewBinding
                        }
                        val str2 = view.getResources().getResourceName(R.id.recycler)
                        throw NullPointerException("Missing required view with ID: " + str2)
                    }
                    val str3 = view.getResources().getResourceName(R.id.loadingOverlay)
                    throw NullPointerException("Missing required view with ID: " + str3)
                }
                val str4 = view.getResources().getResourceName(R.id.loadingIndicator)
                throw NullPointerException("Missing required view with ID: " + str4)
            }
            val str5 = view.getResources().getResourceName(R.id.content)
            throw NullPointerException("Missing required view with ID: " + str5)
        }
        val str6 = view.getResources().getResourceName(R.id.back)
        // The throws unwind from the inside out, so they appear in the reverse of the lookup
        // order. getResourceName puts a readable package:type/name in the message instead of the
        // raw integer id.
        throw NullPointerException("Missing required view with ID: " + str6)
    }

    companion object {
        @JvmField
        val instance = EditProfileBinder(
            1,
            SettingsEditProfileViewBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentSettingsEditProfileBinding;",
            0
        )
    }
}
