package features

import android.view.View
import androidx.core.view.isVisible
import nu.veldezo.event_core.global.Feature

/**
 * Ties a view to features of the active event: [setup] runs on the view only while all
 * [features] are enabled; with [hideWhenDisabled] the view is shown exactly when they are.
 */
object FeatureViews {

    @JvmStatic
    fun <T : View> bindVisibility(view: T, features: Array<Feature>, hideWhenDisabled: Boolean, setup: (T) -> Any?) {
        val enabled = features.all { it.isEnabled() }
        if (hideWhenDisabled) view.isVisible = enabled
        if (enabled) setup(view)
    }

    @JvmStatic
    fun <T : View> bindButton(view: T, features: Array<Feature>, hideWhenDisabled: Boolean, setup: (T) -> Any?) =
        bindVisibility(view, features, hideWhenDisabled, setup)
}
