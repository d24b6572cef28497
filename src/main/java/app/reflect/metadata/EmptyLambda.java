/*
 * Zero-arity Kotlin Lambda shared through its single INSTANCE.
 */
package app.reflect.metadata;

import kotlin.jvm.internal.Lambda;

public final class EmptyLambda extends Lambda {
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    public EmptyLambda() {
        super(0);
    }
}
