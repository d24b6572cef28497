package app.emailvalidation

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel

/**
 * Loading comes from BaseViewModel; [success] is set once the emailed account is confirmed.
 */
class EmailValidationViewModel : BaseViewModel() {
    val success = MutableLiveData<Boolean>()
}
