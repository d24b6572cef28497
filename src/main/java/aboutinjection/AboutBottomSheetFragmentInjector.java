package aboutinjection;

/**
 * Hilt injector entry for AboutBottomSheetFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface AboutBottomSheetFragmentInjector {
}
