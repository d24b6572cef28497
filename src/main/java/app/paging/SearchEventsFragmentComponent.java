package app.paging;

/**
 * Hilt injector entry for SearchEventsFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface SearchEventsFragmentComponent {
}
