/*
 * A Function1 that casts its argument to NodeContainer for every kind. Other non-null types throw
 * ClassCastException, and null passes through unchanged.
 */
package app.descriptor;

import app.declarations.NodeContainer;
import kotlin.jvm.functions.Function1;

public final class DescriptorCaster implements Function1 {
    public final int kind;

    public DescriptorCaster(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return (NodeContainer) obj;
            default:
                return (NodeContainer) obj;
        }
    }
}
