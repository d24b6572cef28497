/*
 * Builds one of three values on demand, chosen by the action code: a terms error shield, an age
 * error shield, or the customization sent with the launch intent. The two shield branches differ
 * only in their string resource. RegisterActivityResultHandler later slides the returned
 * controllers in through termsShield and ageShield.
 */
package register

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.google.common.reflect.d_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.sportid.register.RegisterActivity
import app.registration.ParcelableIds
import ui.resolveColorAttr

/**
 * Lazy providers for the error shields and the customization.
 * @param action 0 = terms error shield, 1 = age error shield, otherwise customization.
 */
class RegisterActivityLazy(
    val self: RegisterActivity,
    val action: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val activity = self
        when (action) {
            0 -> {
                val message = activity.getString(R.string.register_terms_and_conditions_error_required)
                val container = activity.findViewById<View>(android.R.id.content)
                // If the content lookup returns null, or returns a view that is not a ViewGroup,
                // this cast throws.
                val shieldCtrl = d_2.r(container as ViewGroup)
                shieldCtrl.showMessage(message)
                shieldCtrl.setCloseIcon()
                // The colour comes from the theme's colorError attribute and tints the second view
                // of the shield binding, which the cast requires to be an ImageView.
                val color = activity.resolveColorAttr(SubscaleR.attr.colorError)
                (shieldCtrl.binding.secondView as ImageView).setColorFilter(color)
                shieldCtrl.autoHide = true
                return shieldCtrl
            }

            1 -> {
                val message = activity.getString(R.string.register_age_condition_required)
                val container = activity.findViewById<View>(android.R.id.content)
                val shieldCtrl = d_2.r(container as ViewGroup)
                shieldCtrl.showMessage(message)
                shieldCtrl.setCloseIcon()
                val color = activity.resolveColorAttr(SubscaleR.attr.colorError)
                (shieldCtrl.binding.secondView as ImageView).setColorFilter(color)
                shieldCtrl.autoHide = true
                return shieldCtrl
            }

            else -> {
                val intent = activity.getIntent()
                val customExtra = intent.getParcelableExtra<ParcelableIds>("extra_customization")
                // Without the extra, an empty ParcelableIds(null, null) is returned, so callers
                // never receive null.
                return customExtra ?: ParcelableIds(null, null)
            }
        }
    }
}
