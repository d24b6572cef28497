/*
 * Builds a ProfileSetupRoleLayoutBinding from an inflated root by checking five child IDs in
 * order, throwing a NullPointerException that names the first missing one. Only content,
 * nextButton and the toggle container reach the binding. The toggle container is first turned into
 * a nested binding by ListItemBinding.bindRoles.
 */
package app.profile.setup

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.ListItemBinding
import app.layouts.ProfileSetupRoleLayoutBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton

object ProfileSetupRoleBindingFactory :
    Function1<View, ProfileSetupRoleLayoutBinding> {

    override fun invoke(p1: View): ProfileSetupRoleLayoutBinding {
        val res = p1
        val id =
            com.davemorrissey.labs.subscaleview.R.id.content
        val content = ViewBindings.findChildViewById<View>(res, id) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + res.resources.getResourceName(id)
            )
        val id2 = R.id.nextButton
        val nextButton = ViewBindings.findChildViewById<View>(res, id2) as EventButton? ?: throw NullPointerException(
            "Missing required view with ID: " + res.resources.getResourceName(id2)
        )
        val id3 = R.id.subtitle
        ViewBindings.findChildViewById<View>(res, id3) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: " + res.resources.getResourceName(id3)
        )
        val id4 =
            com.davemorrissey.labs.subscaleview.R.id.title
        ViewBindings.findChildViewById<View>(res, id4) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: " + res.resources.getResourceName(id4)
        )
        val id5 = R.id.toggleContainer
        val findViewById = ViewBindings.findChildViewById<View>(res, id5)
        // The raw view is null-checked before bindRoles, so bindRoles never receives null from
        // this method.
        val bindRoles = if (findViewById != null) {
            ListItemBinding.bindRoles(findViewById)
        } else throw NullPointerException(
            "Missing required view with ID: " + res.resources.getResourceName(id5)
        )
        // The root must be a ScrollView, or the cast throws a ClassCastException.
        return ProfileSetupRoleLayoutBinding(
            res as ScrollView, content, nextButton, bindRoles,
        )
    }
}
