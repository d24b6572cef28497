/*
 * ArrayList of TypeArgumentMarker that also serves as a type argument list. Lookups and
 * remove(Object) answer not-found at once, false or -1, for any argument that is not a
 * TypeArgumentMarker.
 */
package app.typing;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

public final class TypedArrayList extends ArrayList<TypeArgumentMarker> implements TypeArgumentListMarker {
    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof, so null is never found here even though an ArrayList can hold
        // null elements.
        if (obj instanceof TypeArgumentMarker) {
            return super.contains(obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof TypeArgumentMarker) {
            return super.indexOf(obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof TypeArgumentMarker) {
            return super.lastIndexOf(obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof TypeArgumentMarker) {
            return super.remove(obj);
        }
        return false;
    }

    /**
     * Only presizes the backing array; the list starts empty.
     */
    public TypedArrayList(int initialCapacity) {
        super(initialCapacity);
    }
}
