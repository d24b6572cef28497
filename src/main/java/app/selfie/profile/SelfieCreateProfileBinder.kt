/*
 * Builds the bottom-sheet view binding from an inflated root view by looking up each required
 * child by ID. Children are checked in the order container, createProfileButton, description,
 * title, and the first one missing throws a NullPointerException naming its resource. The root
 * itself must be a NestedScrollView or the cast fails. The companion holds one shared instance for
 * use wherever a (View) -> binding function is expected.
 */
package app.selfie.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.databinding.FragmentSelfieCreateProfileBottomSheetBinding
import nu.veldezo.event_core.components.EventButton

class SelfieCreateProfileBinder : (View) -> FragmentSelfieCreateProfileBottomSheetBinding {
    override fun invoke(v: View): FragmentSelfieCreateProfileBottomSheetBinding {
        val id_container = ViewBindings.findChildViewById<View>(v, R.id.container) as LinearLayout?
        if (id_container != null) {
            val id_createProfileButton = ViewBindings.findChildViewById<View>(v, R.id.createProfileButton) as EventButton?
            if (id_createProfileButton != null) {
                val id_description = ViewBindings.findChildViewById<View>(v, R.id.description) as TextView?
                if (id_description != null) {
                    // The title ID comes from the subscaleview package's R class, not the app's.
                    val id_title = ViewBindings.findChildViewById<View>(v, com.davemorrissey.labs.subscaleview.R.id.title) as TextView?
                    if (id_title != null) {
                        // Reached only when all four lookups succeed.
                        return FragmentSelfieCreateProfileBottomSheetBinding(
                            v as androidx.core.widget.NestedScrollView, id_container,
                            id_createProfileButton, id_description
                        )
                    }
                    return@invoke throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            v.resources.getResourceName(
                                com.davemorrissey.labs.subscaleview.R.id.title
                            )
                        )
                    )
                }
                return@invoke throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        v.resources.getResourceName(
                            R.id.description
                        )
                    )
                )
            }
            return@invoke throw NullPointerException(
                "Missing required view with ID: ".plus(
                    v.resources.getResourceName(
                        R.id.createProfileButton
                    )
                )
            )
        }
        return@invoke throw NullPointerException(
            "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.container))
        )
    }

    companion object {
        val binder: SelfieCreateProfileBinder = SelfieCreateProfileBinder()
    }
}
