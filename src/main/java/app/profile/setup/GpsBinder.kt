package app.profile.setup

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.davemorrissey.labs.subscaleview.R
import com.google.common.util.concurrent.AppUtils
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R as AppR
import app.layouts.GpsBinding
import nu.veldezo.event_core.components.EventButton

/**
 * Binds the GPS layout, throwing NullPointerException naming the first missing child ID.
 */
object GpsBinder : (View) -> GpsBinding {
    override fun invoke(view: View): GpsBinding {
        // content and title come from the subscale-view R, the rest from the app R, so IDs must
        // exist under those sources.
        val contentId = R.id.content
        val content = AppUtils.findChildViewById(R.id.content, view) as ConstraintLayout? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(contentId)
            )
        )
        val enableGpsButtonId = AppR.id.enableGpsButton
        val eventButton = AppUtils.findChildViewById(AppR.id.enableGpsButton, view) as EventButton? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(enableGpsButtonId)
            )
        )
        val gpsDescriptionId = AppR.id.gpsDescription
        val gpsDescription = AppUtils.findChildViewById(AppR.id.gpsDescription, view) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(gpsDescriptionId)
            )
        )
        val gpsStatusId = AppR.id.gpsStatus
        // gpsStatus is held as textView and passed in that position.
        val textView = AppUtils.findChildViewById(AppR.id.gpsStatus, view) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(gpsStatusId)
            )
        )
        val signalCircleId = AppR.id.signalCircle
        val signalCircle = AppUtils.findChildViewById(AppR.id.signalCircle, view) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(signalCircleId)
            )
        )
        val signalIconId = AppR.id.signalIcon
        // signalIcon is held as imageView and passed in that position.
        val imageView = AppUtils.findChildViewById(AppR.id.signalIcon, view) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(signalIconId)
            )
        )
        val skipButtonId = AppR.id.skipButton
        val skipButton = AppUtils.findChildViewById(AppR.id.skipButton, view) as EventButton? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(skipButtonId)
            )
        )
        val titleId = R.id.title
        // title is required in the layout but not passed to the binding.
        AppUtils.findChildViewById(R.id.title, view) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(titleId)
            )
        )
        // Argument order must match GpsBinding; the root must be a ScrollView or the cast throws.
        return GpsBinding(
            view as ScrollView,
            content,
            eventButton,
            gpsDescription,
            textView,
            signalCircle,
            imageView,
            skipButton
        )
    }
}
