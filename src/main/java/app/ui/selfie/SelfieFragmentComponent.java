package app.ui.selfie;

/**
 * Hilt injector entry for SelfieFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface SelfieFragmentComponent {
}
