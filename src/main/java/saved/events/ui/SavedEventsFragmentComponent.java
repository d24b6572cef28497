package saved.events.ui;

/**
 * Hilt injector entry for SavedEventsFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface SavedEventsFragmentComponent {
}
