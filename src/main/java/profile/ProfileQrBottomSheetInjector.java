package profile;

/**
 * Hilt injector entry for ProfileQrBottomSheetFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface ProfileQrBottomSheetInjector {
}
