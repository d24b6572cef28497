package app.replay

import F7.e_2
import app.format.formatDuration
import app.logging.Log2
import app.mapview.MapUpdateObserver
import app.participant.ReplayData
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import java.time.Duration
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import participant.detail2.FunctionObserver

/**
 * One observer class for all replay flows; the action code fixes the expected payload type, and a
 * wrong type fails the cast with a ClassCastException.
 */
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
                val c1 = c.binding.controls
                c1.counterText.text = formatDuration(d, false, false, null, 30)
                return a1
            }
            // Updates the button icon and text first, then drives the controller, so the button
            // always mirrors the latest play state.
            1 -> {
                val c = b1
                val d = p1 as Boolean
                c.binding.controls.actionButton.apply {
                    val b = d
                    val c2 = this
                    c2.setIconResource(if (b) R.drawable.ic_pause else R.drawable.ic_play)
                    c2.setText(if (b) R.string.general_pause else R.string.general_play)
                }
                if (d) {
                    c.replayController.resume()
                } else {
                    c.replayController.pause()
                }
                return a1
            }
            // Labels show the neighbouring speeds: for d = 8 the lower label reads 4 and the upper
            // 16. The lower label never drops below 1 and the upper never exceeds 256, and each is
            // dimmed to half alpha at its limit.
            2 -> {
                val c = b1
                val d = p1 as Int
                val c1 = c.binding.controls
                c1.seekbarLabel.text = c.getString(
                    R.string.race_replay_speed,
                    java.lang.Math.max(1, d / 2).toString()
                )
                c1.seekbarLabel.isEnabled = d > 1
                c1.seekbarLabel.alpha = if (c1.seekbarLabel.isEnabled) 1.0f else 0.5f
                c1.icon.text = c.getString(
                    R.string.race_replay_speed,
                    java.lang.Math.min(256, d * 2).toString()
                )
                c1.icon.isEnabled = d < 256
                c1.icon.alpha = if (c1.icon.isEnabled) 1.0f else 0.5f
                return a1
            }
            3 -> {
                val c = b1
                val d = p1 as Participant

                val c1 = c.replayController
                // The selection set is replaced with a new copy rather than mutated, so the flow
                // sees a new value and emits; tapping a participant toggles membership.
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
                // Re-applies the current time so the redrawn state includes or drops the toggled
                // participant at once.
                c1.setPlaybackTime(
                    Duration.ofSeconds(
                        c1.timeSeconds.value.toLong()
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
                // Observers are bound to the view lifecycle only once the map exists, since both
                // need the map.
                c2.raceState.e(viewLifecycleOwner, MapUpdateObserver(1, c3, b))
                val graphController = host.replayController
                val graphLifecycleOwner = host.viewLifecycleOwner
                val graphObserver = ReplayObserver(host, 5)
                graphController.graphData.e(graphLifecycleOwner, FunctionObserver(graphObserver, 23))
                return a1
            }
            5 -> {
                val c = b1
                val d = p1 as ReplayData
                Log2.debug("REPLAY || ReplayData observer called")
                val c1 = c.replayController
                val context = c.binding.rootView.context
                val c2 = c.replayController
                val state = c.sharedViewModel.value.state
                val b = state.index
                val d2 = state.itemMap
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
                c.adapter.value.q(
                    buildList { addAll(d) })
                return a1
            }
            // Clamps the current time to the new total length so the slider value never exceeds
            // valueTo.
            7 -> {
                val c = b1
                val d = p1 as Duration
                val c1 = c.binding.controls
                c1.controlSlot.valueTo = d.toSeconds().toFloat()
                if ((c.replayController.timeSecondsState.value ?: 0) > d.toSeconds()) {
                    c.replayController.setPlaybackTime(d)
                }
                c1.sliderView.text = formatDuration(
                    Duration.ZERO, false, false, null, 30
                )
                c1.counterDescription.text = formatDuration(d, false, false, null, 30)
                return a1
            }
            else -> {
                val c = b1
                val d = p1 as Int
                val c1 = c.binding.controls
                // Capped at valueTo because the slider rejects a value above its range.
                c1.controlSlot.value =
                    java.lang.Math.min(c1.controlSlot.valueTo, d.toFloat())
                return a1
            }
        }
    }

}
