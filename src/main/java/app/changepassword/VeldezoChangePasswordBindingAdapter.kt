/*
 * Turns an inflated root view into a FragmentVeldezoChangePasswordBinding. It finds each required
 * child by id and casts it to its widget type. The first absent id in lookup order is thrown as a
 * NullPointerException carrying the resource name. Callers can pass the object directly as a
 * View-to-binding factory.
 */
package app.changepassword

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoChangePasswordBinding

/**
 * Same binding rules as the Material adapter, with two VeldezoInput fields in place of layout
 * and input pairs.
 */
object VeldezoChangePasswordBindingAdapter : (View) -> FragmentVeldezoChangePasswordBinding {
    /**
     * Each nullable cast lets a missing view fall through to the elvis throw. A view of the wrong
     * type throws a ClassCastException instead.
     */
    override fun invoke(view: View): FragmentVeldezoChangePasswordBinding {
        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as ImageButton?
            ?: throw missing(view, R.id.back)
        val currentPassword = ViewBindings.findChildViewById<View>(view, R.id.currentPassword) as VeldezoInput?
            ?: throw missing(view, R.id.currentPassword)
        val newPassword = ViewBindings.findChildViewById<View>(view, R.id.newPassword) as VeldezoInput?
            ?: throw missing(view, R.id.newPassword)
        val saveButton = ViewBindings.findChildViewById<View>(view, R.id.saveButton) as MaterialButton?
            ?: throw missing(view, R.id.saveButton)
        val saveButtonProgress = ViewBindings.findChildViewById<View>(view, R.id.saveButtonProgress) as ProgressBar?
            ?: throw missing(view, R.id.saveButtonProgress)
        val title = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.title) as TextView?
            ?: throw missing(view, com.davemorrissey.labs.subscaleview.R.id.title)
        // The root must be a CoordinatorLayout, or this cast throws. Arguments are positional, so
        // their order must match the binding's constructor.
        return FragmentVeldezoChangePasswordBinding(
            view as CoordinatorLayout,
            back,
            currentPassword,
            newPassword,
            saveButton,
            saveButtonProgress,
            title,
        )
    }
}

/**
 * Being private, this helper is visible only within this file.
 */
private fun missing(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
