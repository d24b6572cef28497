/*
 * One Function1 class serves many observers of RaceReplayFragment, selected by `action`, and each
 * branch casts its argument to the type it expects. A mismatched argument type throws
 * ClassCastException. Branches 0, 2 and 7 update the playback labels and slider range, and branch
 * 1 updates the play button and drives the controller. Branch 3 toggles a participant's selection,
 * branch 4 wires map and graph observers once the map exists, and branch 5 draws replay lines.
 * Branch 6 fills the participant adapter, and the else branch moves the slider.
 */
package app.replay

import com.google.android.gms.maps.GoogleMap as e_2
import time.DurationUtils.formatDuration
import app.logging.Log2
import app.mapview.MapUpdateObserver
import app.participant.ReplayData
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import java.time.Duration
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import app.eventfilter.FunctionObserverAdapter as FunctionObserver

class ReplayObserver(
    val fragment: RaceReplayFragment,
    val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val a1 = Unit
        val b1 = fragment
        when (action) {
            0 -> {
                val c = b1
                val d = p1 as Duration
                val c1 = c.binding.playbackControls
                c1.firstText.text = formatDuration(d, false, false, null, 30)
                return a1
            }
            1 -> {
                val c = b1
                val d = p1 as Boolean
                (c.binding.playbackControls.secondView as MaterialButton).apply {
                    val b = d
                    val c2 = this
                    c2.setIconResource(if (b) R.drawable.ic_pause else R.drawable.ic_play)
                    c2.setText(if (b) R.string.general_pause else R.string.general_play)
                }
                // Every emission also drives the controller, so starting or stopping follows the
                // observed value.
                if (d) {
                    c.replayController.startPlayback()
                } else {
                    c.replayController.stopPlayback()
                }
                return a1
            }
            2 -> {
                val c = b1
                val d = p1 as Int
                val c1 = c.binding.playbackControls
                val seekbarLabel = c1.fifthView as MaterialButton
                val icon = c1.firstView as MaterialButton
                // d is the current speed factor. The lower label shows d/2 floored at 1 and the
                // upper label shows d*2 capped at 256. For d=1 the lower shows 1 and is disabled;
                // for d=3 it shows 1 by integer division; for d=256 the upper shows 256 and is
                // disabled.
                seekbarLabel.text = c.getString(
                    R.string.race_replay_speed,
                    java.lang.Math.max(1, d / 2).toString()
                )
                seekbarLabel.isEnabled = d > 1
                // Disabled buttons are dimmed to half opacity.
                seekbarLabel.alpha = if (seekbarLabel.isEnabled) 1.0f else 0.5f
                icon.text = c.getString(
                    R.string.race_replay_speed,
                    java.lang.Math.min(256, d * 2).toString()
                )
                icon.isEnabled = d < 256
                icon.alpha = if (icon.isEnabled) 1.0f else 0.5f
                return a1
            }
            3 -> {
                val c = b1
                val d = p1 as Participant

                val c1 = c.replayController
                // The id is toggled on a copy of the set, so raceIdFlow is always given a new set
                // rather than a mutated one.
                if (d.participantId in c1.raceIdFlow.value) {
                    c1.raceIdFlow.value =
                        c1.raceIdFlow.value.toMutableSet().also {
                            it.remove(
                                d.participantId
                            )
                        }
                } else {
                    c1.raceIdFlow.value =
                        c1.raceIdFlow.value.toMutableSet().also {
                            it.add(
                                d.participantId
                            )
                        }
                }
                // The current time, or zero when timeSeconds is null, is then passed back to
                // setPlaybackTime.
                c1.setPlaybackTime(
                    Duration.ofSeconds(
                        (c1.timeSeconds.value ?: 0).toLong()
                    )
                )
                return a1
            }
            4 -> {
                val c = b1
                val d = p1 as e_2
                Log2.debug("REPLAY || Map initialized")
                val host = c
                val c2 = host.replayController
                val viewLifecycleOwner = host.viewLifecycleOwner
                val b = d
                val c3 = host
                // Both observers are tied to the view lifecycle, so they stop once the view is
                // destroyed. The map observer receives this map instance.
                c2.raceState.observe(viewLifecycleOwner, MapUpdateObserver(1, c3, b))
                val graphController = host.replayController
                val graphLifecycleOwner = host.viewLifecycleOwner
                val graphObserver = ReplayObserver(host, 5)
                // Graph data reuses this class with action 5, wrapped in FunctionObserver with
                // action 23.
                graphController.graphData.observe(graphLifecycleOwner, FunctionObserver(graphObserver, 23))
                return a1
            }
            5 -> {
                val c = b1
                val d = p1 as ReplayData
                Log2.debug("REPLAY || ReplayData observer called")
                val c1 = c.replayController
                val context = c.binding.root.context
                val c2 = c.replayController
                // indexOfFirst gives -1 when the controller's participant is not in the adapter
                // list, and the coerce turns that into 0.
                val b = c.adapter.currentList.indexOfFirst { it.participantId == c2.participantId }.coerceAtLeast(0)
                // associate keeps the last initials when two list entries share a participantId.
                val d2 = c.adapter.currentList.associate { it.participantId to it.initials }
                c1.drawReplayLines(
                    context,
                    d,
                    c2.participantId,
                    b,
                    d2
                )
                return a1
            }
            6 -> {
                val c = b1
                val d = p1 as List<*>
                Log2.debug("REPLAY || SelectableParticipants observer called")
                // filterIsInstance drops nulls and any non-Participant items before the fresh list
                // is submitted.
                c.adapter.submitList(
                    buildList { addAll(d.filterIsInstance<Participant>()) })
                return a1
            }
            7 -> {
                val c = b1
                val d = p1 as Duration
                val c1 = c.binding.playbackControls
                (c1.thirdView as Slider).valueTo = d.toSeconds().toFloat()
                // A current time beyond the new total is pulled back to the end. For example, 4000
                // s against a total of 3600 s is set to 3600 s.
                if ((c.replayController.timeSeconds.value ?: 0) > d.toSeconds()) {
                    c.replayController.setPlaybackTime(d)
                }
                (c1.fourthView as TextView).text = formatDuration(
                    Duration.ZERO, false, false, null, 30
                )
                c1.secondText.text = formatDuration(d, false, false, null, 30)
                return a1
            }
            else -> {
                val c = b1
                val d = p1 as Int
                val c1 = c.binding.playbackControls.thirdView as Slider
                // The else branch only clamps the slider value from above. For example, with
                // valueTo 3600, an input of 3700 sets the slider to 3600.
                c1.value =
                    java.lang.Math.min(c1.valueTo, d.toFloat())
                return a1
            }
        }
    }

}
