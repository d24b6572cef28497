package app.selfie.profile;

/**
 * Hilt injector entry for SelfieCreateProfileBottomSheetFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface SelfieCreateProfileBottomSheetComponent {
}
