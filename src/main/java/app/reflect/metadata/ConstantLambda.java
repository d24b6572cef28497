package app.reflect.metadata;

import app.common.Variant;

public final class ConstantLambda extends Variant {
    /**
     * Shared instance; the class has no state of its own.
     */
    public static final ConstantLambda INSTANCE = new ConstantLambda();

    public ConstantLambda() {
        super(0);
    }
}
