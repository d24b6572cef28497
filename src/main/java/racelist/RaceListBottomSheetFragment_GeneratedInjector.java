package racelist;

/**
 * Hilt injector entry for RaceListBottomSheetFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface RaceListBottomSheetFragment_GeneratedInjector {
}
