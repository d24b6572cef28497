package app.replay;

import app.reflect.KProperty;

import com.google.android.material.slider.Slider;

import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment;

/**
 * Pauses playback while the user drags the replay slider and resumes it on release only if it was
 * playing when the drag began.
 */
public final class ReplaySliderListener implements com.google.android.material.slider.b_2 {
    public boolean wasPlaying;
    public final RaceReplayFragment fragment;

    public ReplaySliderListener(RaceReplayFragment raceReplayFragment) {
        this.fragment = raceReplayFragment;
    }

    @Override
    public final void a(com.google.android.material.slider.g_2 view) {
        Slider slider = (Slider) view;
        KProperty[] properties = RaceReplayFragment.delegatedProperties;
        RaceReplayFragment fragment = this.fragment;
        Boolean playing = (Boolean) fragment.getViewModel().isPlaying.d();
        // A null playing state counts as not playing, so release will not restart playback.
        this.wasPlaying = playing != null ? playing.booleanValue() : false;
        fragment.getViewModel().cancelPlaybackJob();
    }

    @Override
    public final void b(com.google.android.material.slider.g_2 view) {
        Slider slider = (Slider) view;
        if (this.wasPlaying) {
            this.wasPlaying = true;
            KProperty[] properties = RaceReplayFragment.delegatedProperties;
            this.fragment.getViewModel().startPlayback();
        }
    }
}
