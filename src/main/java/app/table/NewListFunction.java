/*
 * Returns a new empty ArrayList for any key; a non-Integer key throws ClassCastException.
 */
package app.table;

import java.util.ArrayList;
import java.util.function.Function;

public final class NewListFunction implements Function {
    @Override
    public final Object apply(Object object) {
        Integer integer = (Integer) object;
        return new ArrayList();
    }
}
