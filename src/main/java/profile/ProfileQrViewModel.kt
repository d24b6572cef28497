package profile

import android.graphics.Bitmap
import androidx.lifecycle.Z_2
import com.squareup.moshi.Moshi
import app.eventfilter.RoleSelectionTracker
import app.viewmodel.BaseViewModel

class ProfileQrViewModel(val moshi: Moshi, val repository: RoleSelectionTracker) : BaseViewModel() {
    /**
     * The same instance is exposed as events, so callers can also post to it.
     */
    val _events = Z_2<Bitmap>()
    val events = _events
}
