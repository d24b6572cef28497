package app.ui.components

import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import nu.veldezo.event_core.feature.qr.ScanQrFragment

/** The scanner's result: the code's text goes to the scan screen's view model. */
class QrCodeCallback(private val fragment: ScanQrFragment) : BarcodeCallback {
    override fun barcodeResult(result: BarcodeResult) {
        fragment.viewModel.onQrScanned(result.text)
    }
}
