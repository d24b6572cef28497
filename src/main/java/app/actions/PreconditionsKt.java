package app.actions;

/**
 * Both helpers always throw: the first an IllegalArgumentException and the second an
 * IllegalStateException, each with the given message.
 */
public abstract class PreconditionsKt {
    public static final void requireArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void requireState(String str) {
        throw new IllegalStateException(str);
    }
}
