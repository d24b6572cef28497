/*
 * Builds a CoordinatorInputBinding from an inflated root view. It looks up each required child by
 * id, casts it to its expected widget type, and throws a NullPointerException naming the resource
 * as soon as a lookup returns null. The object is itself a View-to-binding function, so it can be
 * passed wherever such a factory is expected. Lookups run in a fixed order, so when several ids
 * are absent, the first one in that order is reported.
 */
package app.changepassword

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.viewbinding.CoordinatorInputBinding

object MaterialChangePasswordBindingAdapter : (View) -> CoordinatorInputBinding {
    /**
     * A child that exists but has a different widget type fails in the nullable cast with a
     * ClassCastException, not with the missing-view error.
     */
    override fun invoke(view: View): CoordinatorInputBinding {
        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as ImageButton?
            ?: throw missing(view, R.id.back)
        val currentPassword = ViewBindings.findChildViewById<View>(view, R.id.currentPassword) as TextInputLayout?
            ?: throw missing(view, R.id.currentPassword)
        val currentPasswordInput = ViewBindings.findChildViewById<View>(view, R.id.currentPasswordInput) as TextInputEditText?
            ?: throw missing(view, R.id.currentPasswordInput)
        val newPassword = ViewBindings.findChildViewById<View>(view, R.id.newPassword) as TextInputLayout?
            ?: throw missing(view, R.id.newPassword)
        val newPasswordInput = ViewBindings.findChildViewById<View>(view, R.id.newPasswordInput) as TextInputEditText?
            ?: throw missing(view, R.id.newPasswordInput)
        val saveButton = ViewBindings.findChildViewById<View>(view, R.id.saveButton) as MaterialButton?
            ?: throw missing(view, R.id.saveButton)
        val saveButtonProgress = ViewBindings.findChildViewById<View>(view, R.id.saveButtonProgress) as ProgressBar?
            ?: throw missing(view, R.id.saveButtonProgress)
        val title = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.title) as TextView?
            ?: throw missing(view, com.davemorrissey.labs.subscaleview.R.id.title)
        // The root is cast only after every child is found. A root that is not a CoordinatorLayout
        // throws here. Arguments are positional and must follow the constructor's order.
        return CoordinatorInputBinding(
            view as CoordinatorLayout,
            back,
            currentPassword,
            currentPasswordInput,
            newPassword,
            newPasswordInput,
            saveButton,
            saveButtonProgress,
            title,
        )
    }
}

/**
 * The message uses getResourceName, so the error shows the readable resource name rather than the
 * raw integer id.
 */
private fun missing(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
