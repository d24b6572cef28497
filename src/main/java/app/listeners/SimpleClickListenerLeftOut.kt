// Left out of the build (README): members of SimpleClickListener that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
package app.listeners

import com.facebook.login.DeviceAuthDialog
import com.google.android.material.datepicker.MaterialDatePicker

object SimpleClickListenerLeftOut {
    // Cases of SimpleClickListener.onClick over its dispatch and primary.
    fun invokeLeftOut(dispatch: Int, primary: Any?) {
        when (dispatch) {
            24 -> with(primary as MaterialDatePicker<*>) {
                val pickerBounds = this.q()
                this.P.isEnabled = pickerBounds.d()
                N_3.toggle()
                // C flips between 1 and 0 each time; any value other than 1 becomes 1.
                C = if (C == 1) 0 else 1
                x(N_3)
                v()
                return
            }

            27 -> with(primary as DeviceAuthDialog) {
                s()
                return
            }

        }
    }
}
