/*
 * Binds the GPS setup layout by looking up each required child of the inflated root and passing
 * the found views to the GpsBinding constructor. If a child is missing, it throws a
 * NullPointerException that names the missing resource. Lookups run in a fixed order, so the first
 * absent id is the one reported, and the root is cast to ScrollView only after every lookup.
 */
package app.profile.setup

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.davemorrissey.labs.subscaleview.R
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R as AppR
import app.layouts.GpsBinding
import nu.veldezo.event_core.components.EventButton

object GpsBinder : (View) -> GpsBinding {
    override fun invoke(view: View): GpsBinding {
        // Each id is kept in a local only so the error message can resolve its resource name. A
        // missing view passes through the nullable cast as null and reaches the throw, while a
        // view of the wrong class fails the cast itself with ClassCastException. This id comes
        // from the library R class, and the others mostly come from AppR.
        val contentId = R.id.content
        val content = ViewBindings.findChildViewById<View>(view, R.id.content) as ConstraintLayout? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(contentId)
            )
        )
        val enableGpsButtonId = AppR.id.enableGpsButton
        val eventButton = ViewBindings.findChildViewById<View>(view, AppR.id.enableGpsButton) as EventButton? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(enableGpsButtonId)
            )
        )
        val gpsDescriptionId = AppR.id.gpsDescription
        val gpsDescription = ViewBindings.findChildViewById<View>(view, AppR.id.gpsDescription) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(gpsDescriptionId)
            )
        )
        val gpsStatusId = AppR.id.gpsStatus
        val textView = ViewBindings.findChildViewById<View>(view, AppR.id.gpsStatus) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(gpsStatusId)
            )
        )
        val signalCircleId = AppR.id.signalCircle
        val signalCircle = ViewBindings.findChildViewById<View>(view, AppR.id.signalCircle) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(signalCircleId)
            )
        )
        val signalIconId = AppR.id.signalIcon
        val imageView = ViewBindings.findChildViewById<View>(view, AppR.id.signalIcon) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(signalIconId)
            )
        )
        val skipButtonId = AppR.id.skipButton
        val skipButton = ViewBindings.findChildViewById<View>(view, AppR.id.skipButton) as EventButton? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(skipButtonId)
            )
        )
        // The title must exist, so its absence still aborts the bind, but the found view is
        // neither kept nor passed on.
        val titleId = R.id.title
        ViewBindings.findChildViewById<View>(view, R.id.title) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(titleId)
            )
        )
        // The arguments are positional: root, content, enable button, description, status, circle,
        // icon and skip button. Swapping two TextViews or two ImageViews here would still compile.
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
