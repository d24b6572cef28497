package profile

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import app.eventfilter.RoleSelectionTracker
import app.viewmodel.BaseViewModel

class ProfileQrViewModel(val moshi: Moshi, val repository: RoleSelectionTracker) : BaseViewModel() {
    /**
     * The same instance is exposed as events, so callers can also post to it.
     */
    val _events = MutableLiveData<Bitmap>()
    val events = _events
}
