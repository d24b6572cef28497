package ui

import android.view.View
import androidx.core.view.isVisible
import nu.veldezo.event_core.global.Feature

/**
 * Makes a click on this view run [onClick] while all [features] are enabled; with
 * [hideWhenDisabled] the view is also hidden when one of them is off.
 */
fun <T : View> T.bindFeatureClick(features: Array<Feature>, hideWhenDisabled: Boolean, onClick: (T) -> Unit) {
    val enabled = features.all { it.isEnabled() }
    if (hideWhenDisabled) isVisible = enabled
    setOnClickListener {
        if (features.all { it.isEnabled() }) onClick(this)
    }
}
