package app.contact;

/**
 * Hilt injector entry for ContactBottomSheetFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface ContactFragmentInjector {
}
