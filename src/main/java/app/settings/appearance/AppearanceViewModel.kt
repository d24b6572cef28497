/*
 * Exposes the current appearance as LiveData, starting from the value stored in AppPreferences.
 */
package app.settings.appearance

import androidx.lifecycle.MutableLiveData
import app.settings2.AppPreferences
import app.viewmodel.BaseViewModel

class AppearanceViewModel:BaseViewModel() {
    val selectedAppearance = AppPreferences.appearance.let {MutableLiveData(it)}
    /**
     * Same LiveData instance, not a copy.
     */
    val appearanceState = selectedAppearance
}
