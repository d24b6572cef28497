package app.ranking2;

/**
 * Marker type with no members, so implementing it adds no behaviour.
 */
public interface RankingFilterTarget {
}
