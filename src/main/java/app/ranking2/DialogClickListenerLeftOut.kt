// Left out of the build (README): cases of DialogClickListener that call zxing and Facebook SDK internals under R8 names
// no served library has (CaptureManager's private activity holder, DeviceAuthDialog's members).
package app.ranking2

import com.facebook.login.DeviceAuthDialog

object DialogClickListenerLeftOut {
    // Cases of DialogClickListener.onClick over its method and target.
    fun onClickLeftOut(method: Int, target: Any?) {
        when (method) {
            6 -> (target as com.journeyapps.barcodescanner.h_2).a.finish()
            7 -> {
                val authDialog = target as DeviceAuthDialog
                val view = authDialog.r(false)
                authDialog.l?.setContentView(view)
                authDialog.A?.let { authDialog.y(it) }
            }
        }
    }
}
