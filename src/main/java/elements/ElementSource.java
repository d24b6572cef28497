package elements;

/**
 * Source of a reflected element (for example the annotation it was read from).
 */
public interface ElementSource {
}
