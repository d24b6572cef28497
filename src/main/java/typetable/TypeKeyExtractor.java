/*
 * Sort key for NamedType.BY_TYPE; any element that is not a NamedType causes a ClassCastException.
 */
package typetable;

import java.util.function.ToIntFunction;

public final class TypeKeyExtractor implements ToIntFunction {
    @Override
    public final int applyAsInt(Object iptcType) {
        return ((NamedType) iptcType).type.getType();
    }
}
