package app.replay;

/**
 * Hilt injector entry for RaceReplayFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface RaceReplayFragmentComponent {
}
