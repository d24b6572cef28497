package scanqr

import android.content.DialogInterface
import nu.veldezo.event_core.feature.qr.ScanQrFragment

/** The camera rationale dialog's buttons: 0 asks for the camera permission again, any other leaves the scan screen. */
class ScanQrDialogListener(private val fragment: ScanQrFragment, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> fragment.permissionLauncher.launch(android.Manifest.permission.CAMERA)
            else -> fragment.navController.navigateUp()
        }
    }
}
