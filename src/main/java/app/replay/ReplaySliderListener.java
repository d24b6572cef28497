/*
 * Pauses replay playback while the user drags the slider and resumes it on release only if it was
 * running when the drag began.
 */
package app.replay;

import com.google.android.material.slider.Slider;

import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment;

public final class ReplaySliderListener implements Slider.OnSliderTouchListener {
    public boolean wasPlaying;
    public final RaceReplayFragment fragment;

    public ReplaySliderListener(RaceReplayFragment raceReplayFragment) {
        this.fragment = raceReplayFragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider view) {
        Slider slider = (Slider) view;
        RaceReplayFragment fragment = this.fragment;
        // A missing playing state counts as not playing, so the release then leaves playback
        // stopped.
        Boolean playing = (Boolean) fragment.getViewModel().isPlayingState().getValue();
        this.wasPlaying = playing != null ? playing.booleanValue() : false;
        fragment.getViewModel().stopPlayback();
    }

    @Override
    public final void onStopTrackingTouch(Slider view) {
        Slider slider = (Slider) view;
        // wasPlaying carries the state from the start of a drag to its end; onStartTrackingTouch
        // must run first to set it.
        if (this.wasPlaying) {
            this.wasPlaying = true;
            this.fragment.getViewModel().startPlayback();
        }
    }
}
