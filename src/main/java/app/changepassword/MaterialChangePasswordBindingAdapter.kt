package app.changepassword

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.sportid.databinding.FragmentMaterialChangePasswordBinding

/**
 * Binds the change-password layout by id; the root must be a CoordinatorLayout or the cast throws.
 */
object MaterialChangePasswordBindingAdapter : (View) -> FragmentMaterialChangePasswordBinding {
    override fun invoke(view: View): FragmentMaterialChangePasswordBinding {
        // Each required view throws a NullPointerException naming the missing resource id instead
        // of binding null.
        val back = b_2.o(R.id.back, view) as ImageButton?
            ?: throw missing(view, R.id.back)
        val currentPassword = b_2.o(R.id.currentPassword, view) as TextInputLayout?
            ?: throw missing(view, R.id.currentPassword)
        val currentPasswordInput = b_2.o(R.id.currentPasswordInput, view) as TextInputEditText?
            ?: throw missing(view, R.id.currentPasswordInput)
        val newPassword = b_2.o(R.id.newPassword, view) as TextInputLayout?
            ?: throw missing(view, R.id.newPassword)
        val newPasswordInput = b_2.o(R.id.newPasswordInput, view) as TextInputEditText?
            ?: throw missing(view, R.id.newPasswordInput)
        val saveButton = b_2.o(R.id.saveButton, view) as MaterialButton?
            ?: throw missing(view, R.id.saveButton)
        val saveButtonProgress = b_2.o(R.id.saveButtonProgress, view) as ProgressBar?
            ?: throw missing(view, R.id.saveButtonProgress)
        // The title id comes from another module's R class, so the layout must use that shared id.
        val title = b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
            ?: throw missing(view, com.davemorrissey.labs.subscaleview.R.id.title)
        return FragmentMaterialChangePasswordBinding(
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
 * Resolves the id to its resource name so the error names the missing view.
 */
private fun missing(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
