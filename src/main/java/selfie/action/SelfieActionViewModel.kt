/*
 * Holds the selfie action state: the saved image Uri and an upload-success flag, each exposed as
 * LiveData that skips repeated equal values.
 */
package selfie.action

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.repository.SelfieRepository
import app.viewmodel.BaseViewModel

public final class SelfieActionViewModel(
  val selfieRepository: SelfieRepository
)  : BaseViewModel() {

  val mutableImage = MutableLiveData<Uri>()
  val image = mutableImage.distinctUntilChanged()
  /**
   * saveSelfieImage sets this together with mutableImage, so the Uri can be read without
   * observing.
   */
  var imageUri: Uri? = null

  val mutableUploadSuccess = MutableLiveData<Boolean>()
  val uploadSuccess = mutableUploadSuccess.distinctUntilChanged()

  /** Loading shows while the selfie image is downloaded and written for sharing. */
  suspend fun onImageSaveStarted() = showLoading()

  suspend fun onImageSaveFinished() = hideLoading()

}
