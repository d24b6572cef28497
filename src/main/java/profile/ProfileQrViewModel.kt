package profile

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.squareup.moshi.Moshi
import app.eventfilter.RoleSelectionTracker
import app.viewmodel.BaseViewModel

class ProfileQrViewModel(val moshi: Moshi, val repository: RoleSelectionTracker) : BaseViewModel() {
    /**
     * The same instance is exposed as events, so callers can also post to it.
     */
    val _events = MutableLiveData<Bitmap>()
    val events = _events

    /**
     * Encodes the payload as a QR code bitmap and posts it to [events], where the sheet shows it
     * in place of the loader.
     */
    fun generateQrCode(payload: String) {
        _events.postValue(BarcodeEncoder().encodeBitmap(payload, BarcodeFormat.QR_CODE, 512, 512))
    }
}
