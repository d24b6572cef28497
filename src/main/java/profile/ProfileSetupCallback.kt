/*
 * Bundles many small callbacks for the profile setup, QR, scan and filter screens into one
 * Function1 class. kind picks the branch, and target supplies the fragment, view model, adapter or
 * block that the branch acts on. The value passed to invoke can be a QR bitmap, a GPS status, a
 * pair of flags, an avatar string, a boolean, a list position or nothing. Each branch either
 * updates views and returns Unit or returns a computed result. A kind with no branch throws
 * UnsupportedOperationException, so kind and target type must be paired correctly.
 */
package profile

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import features.FeatureViews
import app.filter.DateRangeAdapter
import app.filter.FilterActionHandler
import kotlin.jvm.internal.Lambda
import app.listeners.MultiClickListener
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.global.Feature
import app.gpssetup.GpsStatus
import app.gpssetup.GpsSetupReady as GpsStatusDone
import app.gpssetup.GpsSetupIssue as GpsStatusIssue
import app.profile.setup.ProfileSetupGpsViewModel
import app.profile.setup.ProfileSetupViewModel
import program.ProgramAdapter as ItemAdapter

/** Shared single-argument callback for the profile screens; [kind] selects what is done with [target]. */
class ProfileSetupCallback(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * Wraps a no-argument block as kind 6, which ignores the value and returns the block's result;
     * the block must be a kotlin Lambda or the cast fails.
     */
    constructor(block: Function0<*>) : this(6, block as Lambda<*>)

    override fun invoke(value: Any?): Any? {
        // label starts as general_next, and only kinds 2 and 3 ever return it.
        var label = R.string.general_next
        val target = target
        return when (kind) {
            0 -> {
                val bitmap = value as Bitmap?
                if (bitmap != null) {
                    val fragment = target as ProfileQrBottomSheetFragment
                    fragment.binding.qrCode.setImageBitmap(bitmap)
                    val loader = fragment.binding.loader
                    loader.visibility = View.GONE
                    val content = fragment.binding.content
                    content.visibility = View.VISIBLE
                }
                Unit
            }
            1 -> {
                val status = value as GpsStatus
                val fragment = target as ProfileSetupGpsFragment
                val binding = fragment.binding
                binding.gpsStatus.setText(status.stringRes)
                val color = ColorStateList.valueOf(fragment.requireContext().getColor(status.colorRes))
                binding.signalCircle.imageTintList = color
                binding.signalIcon.imageTintList = color
                binding.gpsDescription.setText(status.descriptionRes)
                val button = binding.enableGpsButton
                button.setText(status.confirmStringRes)
                // A new MultiClickListener built from kind 20, the current status and the fragment
                // replaces the old one on every status change, so the button always acts on the
                // latest status.
                button.setOnClickListener(MultiClickListener(20, status, fragment))
                // Skip stays visible for every status except a GpsSetupReady one.
                binding.skipButton.visibility = if (status !is GpsStatusDone) View.VISIBLE else View.GONE
                Unit
            }
            2 -> {
                val pair = value as Pair<*, *>
                val gpsEnabled = pair.first as Boolean?
                val connected = pair.second as Boolean?
                if (gpsEnabled != true) {
                    // The first flag is checked first, e.g. (false, true) gives LOCATION_DISABLED,
                    // (true, null) gives PERMISSION_MISSING, and (true, true) gives a ready status
                    // whose button uses profile_setup_gps_go_to_profile on the last page and
                    // general_next otherwise.
                    GpsStatusIssue.LOCATION_DISABLED
                } else if (connected != true) {
                    GpsStatusIssue.PERMISSION_MISSING
                } else {
                    GpsStatusDone(
                        R.string.profile_setup_gps_status_enabled,
                        R.string.profile_setup_gps_all_set_up_description,
                        R.color.gps_enabled,
                        if ((target as ProfileSetupGpsViewModel).isLastPage) R.string.profile_setup_gps_go_to_profile else label
                    )
                }
            }
            3 -> {
                // A null avatar gives profile_setup_avatar_select whatever the page; otherwise the
                // label is general_finish on the last page and general_next elsewhere.
                if (value as String? == null) {
                    label = R.string.profile_setup_avatar_select
                } else if ((target as ProfileSetupViewModel).isLastPage) {
                    label = R.string.general_finish
                }
                label
            }
            5 -> {
                val enabled = value as Boolean?
                val button = (target as ProfileSetupRoleFragment).binding.nextButton
                // A null value throws NullPointerException here instead of leaving the button
                // unchanged.
                button.isEnabled = enabled!!
                Unit
            }
            6 -> (target as Function0<*>).invoke()
            7 -> {
                val position = value as Int
                val adapter = target as ItemAdapter
                val onItemClick = adapter.onItemClick
                // The position is turned into an item through getItem, and that item is passed to
                // the adapter's onItemClick.
                val item = adapter.getItem(position)
                onItemClick.invoke(item)
                Unit
            }
            11 -> {
                val loading = value as Boolean?
                val loadingOverlay = (target as ScanQrFragment).binding.loadingOverlay
                // As in kind 5, a null value fails at the !! instead of hiding the overlay.
                loadingOverlay.visibility = if (loading!!) View.VISIBLE else View.GONE
                Unit
            }
            12 -> {
                val position = value as Int
                val adapter = target as DateRangeAdapter
                val range = adapter.ranges[position]
                // Tapping the already selected range passes null to clear the selection, and any
                // other range selects it; e.g. position 2 when selectedRange equals ranges[2]
                // calls handler(null).
                val selection = if (range == adapter.selectedRange) null else range
                adapter.handler.invoke(selection)
                Unit
            }
            else -> throw UnsupportedOperationException("ProfileSetupCallback kind " + kind)
        }
    }
}
