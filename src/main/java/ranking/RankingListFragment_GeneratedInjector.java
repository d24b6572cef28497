package ranking;

/**
 * Hilt injector entry for RankingListFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface RankingListFragment_GeneratedInjector {
}
