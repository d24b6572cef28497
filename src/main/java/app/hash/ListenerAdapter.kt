package app.hash

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.callback.TargetCallback
import app.decoder.DecoderTotals
import app.extractor.StreamMetadata
import app.extractor.TimestampConverter
import app.map.MarkerListener
import app.map.PageStateListener
import app.media.ListenerEvent
import app.media.MediaUtil
import app.metadata.MetadataBundle
import app.replay.MapLifecycleAttacher
import app.selection.SelectionEntry
import app.selection.SelectionSource
import app.stats.PlaybackCounters
import app.stats.StatsCollector
import app.text.CueSet
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.maps.model.Marker
import com.google.common.base.Function
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/**
 * One adapter serving many listener interfaces; id picks the behaviour and target must be the
 * object type that branch casts to, else a ClassCastException.
 */
class ListenerAdapter(
    val id: Int,
    val target: Any?
) : ListenerEvent<Any?>,
    WindowInsetsListener,
    PageStateListener,
    MarkerListener,
    TimestampConverter,
    Function<Any?, Any?>,
    TargetCallback {

    /**
     * Converts microseconds to a frame index and clamps it to [0, frameCount - 1]. For example
     * 2,500,000 us at 30 fps gives 75; beyond the last frame it returns frameCount - 1.
     */
    override fun clampedTimestamp(targetTimeUs: Long): Long {
        val metadata = target as StreamMetadata
        return MediaUtil.constrainValue(targetTimeUs * metadata.frameRate / 1_000_000L, 0L, metadata.frameCount - 1L)
    }

    /**
     * Only checks that target is a SelectionSource; the entry is passed through unchanged and may
     * be null.
     */
    override fun apply(input: Any?): Any? {
        val entry = input as SelectionEntry?
        target as SelectionSource
        return entry
    }

    /**
     * Each id applies the insets for mask 519 to one view of one fragment type as margins and
     * returns the same insets unconsumed, so child views still receive them. Null insets throw
     * here.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsWrapper
    ): WindowInsetsWrapper {
        when (id) {
            // Adds the insets' bottom to spacing_general so the content keeps its normal gap above
            // the system bars.
            6 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as RaceReplayFragment
                    bindings.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                        bottomMargin = bindings.resources.getDimensionPixelSize(R.dimen.spacing_general) + f.bottom
                    }
                    return this
                }
            }
            // Toolbar branches apply left, right and top only; the bottom inset is left for the
            // content below.
            11 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as AnonymousProfileFragment
                    bindings.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            12 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as EventProfileFragment
                    bindings.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            // The cover image takes all four sides, while the QR image skips the bottom so it is
            // not pushed up twice.
            13 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileQrBottomSheetFragment
                    bindings.binding.imageCover.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                        bottomMargin = f.bottom
                    }
                    bindings.binding.imageQr.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            15 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupFragment
                    bindings.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            16 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupLiveTrackingFragment
                    bindings.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            // Content branches take all four sides because they span the whole screen height.
            17 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupNotificationsFragment
                    bindings.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                        bottomMargin = f.bottom
                    }
                    return this
                }
            }
            18 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupPrivacyFragment
                    bindings.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            19 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupRoleFragment
                    bindings.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                        bottomMargin = f.bottom
                    }
                    return this
                }
            }
            20 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupShareProfileFragment
                    bindings.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                        bottomMargin = f.bottom
                    }
                    return this
                }
            }
            21 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupStartNumberFragment
                    bindings.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            22 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as CountryListFragment
                    bindings.binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            else -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as EmailValidationFragment
                    bindings.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
        }
    }

    /**
     * Forwards the click to the attacher's callback; target must be a MapLifecycleAttacher.
     */
    override fun onMarkerClicked(marker: Marker) {
        (target as MapLifecycleAttacher).let {
            it.mapCallback(marker)
        }
    }

    override fun onPageStateChanged(state: Int) {
        // State 1 clears the replay selection; all other states are ignored.
        if (state == 1) {
            (target as RaceReplayFullScreenFragment).viewModel.select(null)
        }
    }

    /**
     * Event dispatch for player listeners: ids 0 to 3 deliver target to a PlayerListener, 4 stores
     * it as the error, others add decoder totals.
     */
    override fun invoke(listener: Any?) {
        when (id) {
            0 -> {
                (listener as PlayerListener).onMetadata(target as MetadataBundle)
            }
            1 -> {
                (listener as PlayerListener).onParametersChanged((target as PlayerSession).info.parameters)
            }
            2 -> {
                (listener as PlayerListener).onCues(target as CueSet)
            }
            3 -> {
                (listener as PlayerListener).onPlayerInfoChanged(target as PlayerInfo)
            }
            // A null target clears any recorded playback error.
            4 -> {
                (listener as PlaybackCounters).playbackError = target as PlaybackException?
            }
            else -> {
                (listener as PlaybackCounters).let {
                    val totals = target as DecoderTotals
                    it.totalEvents += totals.eventRate
                    it.totalPackets += totals.packetRate
                }
            }
        }
    }

    /**
     * The collector is ignored; only target and id are kept.
     */
    constructor(collector: StatsCollector, target: Any?, id: Int) : this(id, target)
}
