package ranking;

/**
 * Hilt injector entry for RankingInfoBottomSheetFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface RankingInfoBottomSheetFragment_GeneratedInjector {
}
