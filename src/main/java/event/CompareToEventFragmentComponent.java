package event;

/**
 * Hilt injector entry for CompareToEventFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface CompareToEventFragmentComponent {
}
