/*
 * Holds every Feature value except UNKNOWN, in declaration order, as observable LiveData.
 */
package app.settings.ui

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import nu.veldezo.event_core.global.Feature

class FeatureFilterViewModel : BaseViewModel() {

    val features = MutableLiveData(Feature.values().filter { it != Feature.UNKNOWN }.toList())
}
