// Left out of the build (README): cases of ProfileSetupCallback whose targets (callbacks.NotificationToggleCallback,
// rows.SettingRowBinding, lookup.PositionMapper, options.OptionAdapter, filteroptions.FilterOptionsAdapter,
// flows.LongUpdatesProducer) stand nowhere in the tree under these or other names and no caller builds them (kinds 4, 8, 10, 13,
// else), and kind 9, R8-renamed library internals (xd.p_2.E0, wc.j_2) that no served library has.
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

object ProfileSetupCallbackLeftOut {
    fun invokeLeftOut(kind: Int, target: Any?, value: Any?): Any? {
        var label = R.string.general_next
        return when (kind) {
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
