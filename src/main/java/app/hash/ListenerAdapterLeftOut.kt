// Left out of the build (README): members of ListenerAdapter that R8 merged in from library internals (ExoPlayer's
// listener events, stats and frame timestamps; maps-compose's marker callback) or that name classes and members
// nothing in the tree holds (the page-state listener: nothing creates that kind).
package app.hash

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
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.maps.model.Marker
import com.google.common.base.Function
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

class ListenerAdapterLeftOut(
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
