package app.typing;

/**
 * Interface extending TypeCollection without declaring any members of its own.
 */
public interface TypeListView extends TypeCollection {
}
