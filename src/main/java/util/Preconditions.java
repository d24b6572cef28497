package util;

/**
 * State checks: a false expression means the object is used in a state that does not allow the call.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
