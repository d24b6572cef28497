package markers;

/**
 * Marks the small mutable value holders (single ints, pairs, triples).
 */
public interface Sized {
}
