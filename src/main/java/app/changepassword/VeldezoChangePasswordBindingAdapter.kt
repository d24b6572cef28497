package app.changepassword

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoChangePasswordBinding

/**
 * Same binding rules as the Material adapter, with two VeldezoInput fields in place of layout
 * and input pairs.
 */
object VeldezoChangePasswordBindingAdapter : (View) -> FragmentVeldezoChangePasswordBinding {
    override fun invoke(view: View): FragmentVeldezoChangePasswordBinding {
        val back = b_2.o(R.id.back, view) as ImageButton?
            ?: throw missing(view, R.id.back)
        val currentPassword = b_2.o(R.id.currentPassword, view) as VeldezoInput?
            ?: throw missing(view, R.id.currentPassword)
        val newPassword = b_2.o(R.id.newPassword, view) as VeldezoInput?
            ?: throw missing(view, R.id.newPassword)
        val saveButton = b_2.o(R.id.saveButton, view) as MaterialButton?
            ?: throw missing(view, R.id.saveButton)
        val saveButtonProgress = b_2.o(R.id.saveButtonProgress, view) as ProgressBar?
            ?: throw missing(view, R.id.saveButtonProgress)
        // The title id comes from another module's R class.
        val title = b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
            ?: throw missing(view, com.davemorrissey.labs.subscaleview.R.id.title)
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
 * Gives the missing view's resource name in the exception message.
 */
private fun missing(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
