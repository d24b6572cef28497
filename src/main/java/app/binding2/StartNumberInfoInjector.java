package app.binding2;

/**
 * Hilt injector entry for StartNumberInfoBottomSheetFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface StartNumberInfoInjector {
}
