package app.timeline;

/**
 * Hilt injector entry for TimelineFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface TimelineFragmentInjector {
}
