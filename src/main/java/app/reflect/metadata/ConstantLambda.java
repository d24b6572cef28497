/*
 * Zero-arity Kotlin Lambda shared through its single INSTANCE.
 */
package app.reflect.metadata;

import kotlin.jvm.internal.Lambda;

public final class ConstantLambda extends Lambda {
    public static final ConstantLambda INSTANCE = new ConstantLambda();

    public ConstantLambda() {
        super(0);
    }
}
