package app.reflect.metadata;

import app.common.Variant;

public final class EmptyLambda extends Variant {
    /**
     * Shared instance; the class has no state of its own.
     */
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    public EmptyLambda() {
        super(0);
    }
}
