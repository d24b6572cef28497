package profile

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import callbacks.NotificationToggleCallback
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import features.FeatureViews
import app.filter.DateRangeAdapter
import app.filter.FilterActionHandler
import filteroptions.FilterOptionsAdapter
import flows.LongUpdatesProducer
import items.ItemAdapter
import kotlin.jvm.internal.Lambda
import app.listeners.MultiClickListener
import lookup.PositionMapper
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.global.Feature
import options.OptionAdapter
import rows.SettingRowBinding
import app.gpssetup.GpsStatus
import app.gpssetup.GpsSetupReady as GpsStatusDone
import app.gpssetup.GpsSetupIssue as GpsStatusIssue
import app.profile.setup.ProfileSetupGpsViewModel
import app.profile.setup.ProfileSetupViewModel
import wc.j_2
import xd.p_2

/** Shared single-argument callback for the profile screens; [kind] selects what is done with [target]. */
class ProfileSetupCallback(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * The secondary constructor always uses kind 6, so the block is run by invoke and its result
     * returned.
     */
    constructor(block: Function0<*>) : this(6, block as Lambda<*>)

    override fun invoke(value: Any?): Any? {
        var label = R.string.general_next
        val target = target
        // Each kind casts value and target to fixed types; a mismatched pair fails with a
        // ClassCastException.
        return when (kind) {
            0 -> {
                // A null bitmap leaves the loader showing and the content hidden.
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
                // The click handler is rebuilt on every status, so it always acts on the latest
                // status.
                button.setOnClickListener(MultiClickListener(20, status, fragment))
                // The progress indicator stays visible for every issue status and hides only once
                // the status is done.
                binding.progress.visibility = if (status !is GpsStatusDone) View.VISIBLE else View.GONE
                Unit
            }
            2 -> {
                val pair = value as Pair<*, *>
                val gpsEnabled = pair.first as Boolean?
                val connected = pair.second as Boolean?
                if (gpsEnabled != true) {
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
            // Without an avatar the button asks to select one; on the last page it reads finish;
            // otherwise it keeps the default next label.
            3 -> {
                if (value as String? == null) {
                    label = R.string.profile_setup_avatar_select
                } else if ((target as ProfileSetupViewModel).isLastPage) {
                    label = R.string.general_finish
                }
                label
            }
            4 -> {
                val settings = value as Map<*, *>
                val fragment = target as ProfileSetupNotificationsFragment
                val notifications = fragment.binding.notificationSettings
                val generalRow = notifications.generalRow as SettingRowBinding
                val feature = Feature.LIVE_TRACKING
                val enabled = feature.isEnabled()
                // A missing "general" entry is shown as switched on.
                val general = settings["general"] as Boolean?
                ProfileSetupNotificationsFragment.bindSettingRow(
                    generalRow,
                    R.string.settings_general_updates,
                    enabled,
                    general ?: true
                )
                val liveTrackingRow = notifications.liveTrackingRow as SettingRowBinding
                val features = arrayOf(feature)
                val callback = NotificationToggleCallback(fragment, notifications, settings)
                FeatureViews.bindVisibility(liveTrackingRow.layout as RelativeLayout, features, true, callback)
                (notifications.container as LinearLayout).visibility =
                    if (settings.isNotEmpty()) View.VISIBLE else View.GONE
                Unit
            }
            5 -> {
                val enabled = value as Boolean?
                val button = (target as ProfileSetupRoleFragment).binding.roleSelectButton
                // A null value throws here, so callers must always send a Boolean.
                button.isEnabled = enabled!!
                Unit
            }
            6 -> (target as Function0<*>).invoke()
            7 -> {
                val position = value as Int
                val adapter = target as ItemAdapter
                val onItemClick = adapter.onItemClick
                val item = adapter.getItem(position)
                onItemClick.invoke(item)
                Unit
            }
            8 -> {
                val position = value as Int
                (target as PositionMapper).map(position)
            }
            9 -> p_2.E0(target as String, value as j_2)
            10 -> {
                val position = value as Int
                val adapter = target as OptionAdapter
                adapter.onOptionClick.invoke(adapter.getItem(position).value)
                Unit
            }
            11 -> {
                val loading = value as Boolean?
                val loadingOverlay = (target as ScanQrFragment).binding.loadingOverlay
                // A null loading flag throws a NullPointerException.
                loadingOverlay.visibility = if (loading!!) View.VISIBLE else View.GONE
                Unit
            }
            12 -> {
                val position = value as Int
                val adapter = target as DateRangeAdapter
                val range = adapter.ranges[position]
                // Selecting the range that is already selected clears the selection by passing
                // null.
                val selection = if (range == adapter.selected) null else range
                adapter.onSelect.invoke(selection)
                Unit
            }
            13 -> {
                val position = value as Int
                val adapter = target as FilterOptionsAdapter
                val option = adapter.items[position]
                (adapter.actionHandler as FilterActionHandler).invoke(option)
                Unit
            }
            else -> {
                val timestamp = value as Long?
                val channel = (target as LongUpdatesProducer).channel
                // A null timestamp throws before anything is sent on the channel.
                channel.d(timestamp!!)
            }
        }
    }
}
