package app.ranking;

/**
 * Empty marker interface that declares no members: the fragment has nothing to inject, and the
 * fragment component implements it.
 */
public interface RankingDetailFragmentInjector {
}
