/*
 * A single click listener serves several buttons of the replay screen, chosen by `action`. Action
 * 0 navigates up. Action 1 copies the slider position into the controller and then opens the
 * fullscreen screen. Action 2 slows playback and any other value speeds it up, each logging the
 * returned factor. Action 3 logs and toggles play/pause. All work goes through the fragment's
 * replayController, eventBus and analytics.
 */
package app.replay

import android.view.View
import analytics.AnalyticsEvent
import app.analytics.params.ReplaySpeedProperties
import navigation.safeNavigate as navigateTo
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.google.android.material.slider.Slider
import java.time.Duration
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

class ReplayClickListener(
    val fragment: RaceReplayFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val b = fragment
        when (action) {
            // Action 0 navigates up through the fragment's eventBus.
            0 -> {
                val c = b
                c.eventBus.value.navigateUp()
            }
            // Action 1 stores the slider position before navigating, so that the fullscreen screen
            // can start from the same time.
            1 -> {
                val c = b
                // Button to fullscreen
                c.replayController.setPlaybackTime(
                    Duration.ofSeconds(
                        (c.binding.playbackControls.thirdView as Slider).value.toLong()
                    )
                )
                navigateTo(R.id.action_raceReplayOverview_to_raceReplayFullScreen, c.eventBus.value)
            }
            2 -> {
                val c = b
                // Whatever zoomOut returns is attached to the analytics event as the speed
                // property.
                val factor = c.replayController.zoomOut()
                c.analytics.sender.track(
                    AnalyticsEvent(
                        "race_replay_click_speed_down",
                        ReplaySpeedProperties(
                            factor
                        )
                    )
                )
            }
            3 -> {
                val c = b
                // The event is chosen from the state before the toggle, so "pause" is logged when
                // playback was running. A null state counts as stopped and logs "play".
                if (c.replayController.isPlayingState.value == true) {
                    c.analytics.sender.track(
                        AnalyticsEvent(
                            "race_replay_click_pause",
                            ReplaySpeedProperties()
                        )
                    )
                } else {
                    c.analytics.sender.track(
                        AnalyticsEvent(
                            "race_replay_click_play",
                            ReplaySpeedProperties()
                        )
                    )
                }
                val controller = c.replayController
                // The toggle reads isPlayingState again; null again leads to startPlayback.
                if (controller.isPlayingState.value == true) {
                    controller.stopPlayback()
                } else {
                    controller.startPlayback()
                }
            }
            else -> {
                val c = b
                // The else branch covers action 4 and every other unlisted value.
                val factor = c.replayController.zoomIn()
                c.analytics.sender.track(
                    AnalyticsEvent(
                        "race_replay_click_speed_up",
                        ReplaySpeedProperties(
                            factor
                        )
                    )
                )
            }
        }
    }

}
