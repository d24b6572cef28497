/*
 * Holds two LiveData observers that act on the bottom-sheet fragment. One tells the fragment an
 * upload succeeded, and the other opens a share chooser for a saved image Uri.
 */
package selfie.action

import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment

class SelfieUploadSuccessObserver(val fragment: SelfieActionBottomSheetFragment) :
  Observer<Boolean> {

  /**
   * The Boolean is ignored, so any emission, true or false, calls onUploadSuccess.
   */
  override fun onChanged(show: Boolean) {
    fragment.apply {
      onUploadSuccess()
    }
  }
}

class SelfieActionObserver(val fragment: SelfieActionBottomSheetFragment) :
  Observer<Uri> {
  override fun onChanged(imageUri: Uri) {
    fragment.apply {
      val hostActivity = requireActivity()
      val share = ShareCompat.IntentBuilder(hostActivity).apply {
        addStream(imageUri)
        setChooserTitle(hostActivity.getText(R.string.general_select_app))
        setType("image/*")
      }.createChooserIntent().apply {
        // The read-URI grant lets the app picked in the chooser open the image stream.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }
      startActivity(share)
    }
  }
}
