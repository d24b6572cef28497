/*
 * Packs many unrelated one-argument callbacks into one Function1 class, choosing the behaviour by
 * the integer kind fixed at construction. Each branch casts owner, extra and the invoked argument
 * to the types that branch expects, so a kind has to be paired with matching owner and extra
 * objects or invoke throws ClassCastException. Every branch returns Unit except kind 7, which
 * returns a PoiCacheResult or EmptyPoi. Any kind without its own branch falls to the
 * notification-row branch, the one the secondary constructor selects with kind 19.
 */
package app.dispatch3

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.chat4.ChatSyncer
import app.chat4.EmptyPoi
import app.chat4.LapList
import app.chat4.PoiCacheDao
import app.chat4.PoiCacheResult
import app.di2.AppModules
import config.ConfigBridge
import event.ActiveEventHolder
import app.event.model.EventUnit
import app.feedback.MapUtils
import app.layouts.EditTextRowBinding
import app.livedata.ConsumableLiveData
import com.google.android.gms.maps.GoogleMap as MapController
import kotlinx.coroutines.CancellableContinuation as RequestDispatcher
import app.net.RequestHolder
import app.notifications.NotificationActionCallback
import app.range.RangeTracker
import androidx.compose.runtime.MutableState
import app.timeline.EventViewModel
import app.timeline.FeatureSwitchHolder
import app.timeline.ItemClickHandler
import app.ui.viewholder.LiveTrackingAltButtonViewHolder
import app.ui.viewholder.LiveTrackingButtonViewHolder
import bindings.ItemParticipantStatsBinding
import app.binding3.MarkerBinding
import app.config.SportFacebookConfig
import adapter.FeatureViewHolder
import adapter.UnitContainerViewHolder
import chart.draw.ValueHolder
import filter.FilterViewHolder
import participant.detail2.ParticipantDetailClickListener
import feature.ui.LiveTrackingViewHolder
import feature.ui.SelectableViewHolder
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.google.common.util.concurrent.b_2
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.global.Feature
import nu.veldezo.eventapp.EventApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module
import org.koin.dsl.bind
import core.LegalUrls
import core.SportIdConfig
import nu.veldezo.sportid.register.RegisterConfig
import registration.AppearanceConfig

/**
 * kind picks the branch in invoke; owner and extra are the two captured values that branch casts
 * and uses, and they stay fixed for the life of the instance.
 */
class DispatchLambda(
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 19, which reaches the else branch, storing the binding as owner and the settings
     * map as extra.
     */
    constructor(fragment: ProfileSetupNotificationsFragment, b: MarkerBinding, c: Map<*, *>) : this(19, b, c)

    /**
     * Evaluates only the branch for kind; input is cast per branch, and some branches ignore it.
     */
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                // The Throwable or null passed in is not read, so the callback is removed from the
                // adapter's handler on any completion.
                val it = input as Throwable?
                (owner as AppUserInsertionAdapter).handler.removeCallbacks(extra as PendingCallback)
                Unit
            }

            // Callback for filter option input
            1 -> {
                val it = input as String
                val viewHolder = owner as FilterViewHolder
                ((viewHolder.binding as ItemParticipantStatsBinding).primaryView as ImageView).visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                viewHolder.onChange?.invoke((extra as FilterOption).key, it)
                Unit
            }

            // Callback for text input
            2 -> {
                val it = input as String
                val viewHolder = owner as FilterViewHolder
                (viewHolder.binding as EditTextRowBinding).iconImageView.visibility = if ((extra as EditText).text.length == 0) View.VISIBLE else View.GONE
                (viewHolder.binding as EditTextRowBinding).clearIconImageView.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                Unit
            }

            3 -> {
                // Whatever completion value arrives, the continuation is cancelled with no cause.
                val it = input as Throwable?
                extra as RequestHolder<*>
                (owner as RequestDispatcher<*>).cancel(null)
                Unit
            }

            // ConsumableLiveData
            4 -> {
                val it = input
                @Suppress("UNCHECKED_CAST")
                ConsumableLiveData.dispatchValue(owner as Observer<Any?>, extra as ConsumableLiveData<*>, it)
                Unit
            }

            // Button text
            5 -> {
                // Same styling as kind 6, differing only in the view holder type passed on.
                val it = input as AppCompatButton
                it.setText(R.string.general_live_tracking)
                it.setTextColor(b_2.H(ActiveEventHolder.primaryColor()))
                it.backgroundTintList = b_2.H(ActiveEventHolder.primaryColor())
                b_2.E(owner as LiveTrackingButtonViewHolder, it, extra as NotificationActionCallback)
                Unit
            }

            // Button text
            6 -> {
                val it = input as AppCompatButton
                it.setText(R.string.general_live_tracking)
                it.setTextColor(b_2.H(ActiveEventHolder.primaryColor()))
                it.backgroundTintList = b_2.H(ActiveEventHolder.primaryColor())
                b_2.E(owner as LiveTrackingAltButtonViewHolder, it, extra as NotificationActionCallback)
                Unit
            }

            7 -> {
                // Resets the DAO's poi, lap, pois and scale first, so nothing from an earlier run
                // survives into this one.
                val it = input as LapList?
                (owner as PoiCacheDao).run {
                    poi = null
                    lap = null
                    pois = mutableMapOf()
                    scale = 1.0
                    (if (it != null) {
                        (extra as ValueHolder<*>).value.let { trackerHolder ->
                            (trackerHolder as RangeTracker<LapList, *>).let { tracker ->
                                scale = (tracker.distance.invoke(it) as Number).toDouble()
                                // The cursor's cache is pointed at this DAO before track runs, so
                                // tracking works against the freshly reset state; a distance of 42
                                // gives scale 42.0.
                                tracker.cursor.cache = this
                                tracker.track(it, tracker.cursor)
                                PoiCacheResult(this)
                            }
                        }
                    } else {
                        // A null lap leaves the DAO in its reset state and yields EmptyPoi instead
                        // of a result.
                        EmptyPoi
                    })
                }
            }

            // Declares the Android context, then loads the app modules
            8 -> {
                val it = input as KoinApplication
                val application = (owner as EventApplication).applicationContext
                // Logs "[init] declare Android Context" at INFO and declares the context, also as
                // the Application when it is one.
                it.androidContext(application)
                val config = extra as SportFacebookConfig
                // These definitions are listed ahead of AppModules.modules and are loaded in the
                // same call.
                val modules = listOf(module {
                    single<SportFacebookConfig> {
                        // The same config instance answers requests for both SportFacebookConfig
                        // and ConfigBridge.
                        config
                    } bind ConfigBridge::class
                    // The host's settings of the SportID screens: the active event's colour and
                    // legal pages, the bounce transition the profile passes, the register errors' texts.
                    single { SportIdConfig() }
                    // Declared as factories, AppearanceConfig and LegalUrls re-read
                    // ActiveEventHolder on each request, while the singles are built once.
                    factory { AppearanceConfig(ActiveEventHolder.primaryColor, intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)) }
                    factory { LegalUrls(ActiveEventHolder.privacyPolicyUrl, ActiveEventHolder.termsUrl) }
                    // The two error texts are read from the application's resources when the
                    // single is first created.
                    single { RegisterConfig(application.getString(R.string.register_date_of_birth_error_required), application.getString(R.string.register_age_condition_required)) }
                }) + AppModules.modules
                // Logs "loaded N definitions - T ms" at INFO, the count including the Context and
                // config definitions registered above.
                it.modules(modules)
                Unit
            }

            9 -> {
                val it = input as RelativeLayout
                // Every click on the row goes to a listener built from the fragment and this
                // participant.
                it.setOnClickListener(ParticipantDetailClickListener(owner as ParticipantDetailAfterFragment, extra as Participant, 0))
                Unit
            }

            10 -> {
                val it = input as Int
                (owner as FeatureViewHolder).onSelect.invoke(it, extra as Feature)
                Unit
            }

            11 -> {
                val it = input as Int
                (owner as UnitContainerViewHolder).onSelect.invoke(it, (extra as EventUnit).type)
                Unit
            }

            12 -> {
                with(input as Placeable.PlacementScope) {
                    // Places owner at the top-left and extra directly beneath it; an owner 48
                    // pixels high puts extra at y = 48, and x = 0 keeps both at the start edge in
                    // either layout direction.
                    val bottomPadding = owner as Placeable
                    bottomPadding.placeRelative(0, 0)
                    (extra as Placeable).placeRelative(0, bottomPadding.height)
                }
            }

            // A null timeline changes nothing; otherwise pagination is set before setValue, so
            // observers woken by the new value already see the new pagination.
            13 -> {
                (input as Timeline?)?.let {
                    (owner as EventViewModel).pagination = it.pagination
                    (extra as MediatorLiveData<Any?>).setValue(it)
                }
                Unit
            }

            14 -> {
                // The state is written before the callback runs, so the switch shows the new value
                // whatever the callback does.
                val it = input as Boolean
                (extra as MutableState<Boolean>).value = it
                (owner as FeatureSwitchHolder).onCheckedChange.invoke(it)
                Unit
            }

            15 -> {
                val race = input as Race?
                val fragment = owner as CompareFragment
                // With a race, its timelines and their points, turned into LatLng values, are
                // drawn on the map; requireContext throws if the fragment is detached.
                race?.let {
                    MapUtils.addTimelineOverlays(
                        fragment.requireContext(),
                        (extra as MapController),
                        it.timelines,
                        it.timelineList.map { loop -> com.google.android.gms.maps.model.LatLng(loop.latitude, loop.longitude) },
                        fragment.binding.mapContainer
                    )
                }
                // Race content shows only when a race is given and hides on null.
                fragment.binding.raceContent.visibility =
                    if (race != null) View.VISIBLE else View.GONE
                Unit
            }

            16 -> {
                val it = input as AppCompatButton
                // Unlike kinds 5 and 6, the button is passed on without setting its text or
                // colours.
                b_2.E(owner as LiveTrackingViewHolder, it, extra as ItemClickHandler)
                Unit
            }

            17 -> {
                // The int is not read; content receives the sponsor captured in extra.
                val it = input as Int
                (owner as SelectableViewHolder).content.invoke(extra as Sponsor)
                Unit
            }

            18 -> {
                (input as ChatSyncer).sync(owner as ArrayList<*>, extra as ArrayList<*>)
                Unit
            }

            else -> {
                // The row is bound with the live tracking updates string; a map without a
                // "live_tracking" entry, or with a null one, counts as true.
                val it = input as RelativeLayout
                ProfileSetupNotificationsFragment.bindNotificationRow(
                    ui.ProfileSetupNotificationsRow((owner as MarkerBinding).secondaryView as app.binding4.ItemParticipantStatsBinding),
                    R.string.settings_live_tracking_updates,
                    false,
                    (extra as Map<*, *>)["live_tracking"] as Boolean? ?: true,
                )
                Unit
            }
        }

}
