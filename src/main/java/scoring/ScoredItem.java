package scoring;

/**
 * An item ordered by its integer score (app.sort.SortComparator kind 18: lower scores first).
 */
public class ScoredItem {
    public final int score;

    public ScoredItem(int score) {
        this.score = score;
    }
}
