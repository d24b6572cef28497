/*
 * Base for overlay descriptions. A subclass supplies the View for a participant and the navigation
 * target, while the button label resource id is fixed at construction.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import android.view.View
import androidx.annotation.Keep
import androidx.navigation.NavDirections

@Keep
abstract class DynamicOverlayData {
    abstract fun getOverlayView(context: Context, participant: Participant): View
    abstract fun getNavDirections(participant: Participant): NavDirections

    val buttonTextRes: Int

    constructor(buttonTextRes: Int) {
        this.buttonTextRes = buttonTextRes
    }
}
