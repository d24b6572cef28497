/*
 * Singleton set of fully qualified class names that DenyListTypeValidator refuses as polymorphic
 * base types: Object, four broad JDK interfaces and three JDK types named by string.
 */
package json.typing;

import java.io.Closeable;
import java.io.Serializable;
import java.util.HashSet;

public final class DeniedTypes {
    public static final DeniedTypes INSTANCE = new DeniedTypes();
    public final HashSet deniedClassNames = new HashSet();

    public DeniedTypes() {
        this.deniedClassNames.add(Object.class.getName());
        this.deniedClassNames.add(Closeable.class.getName());
        this.deniedClassNames.add(Serializable.class.getName());
        this.deniedClassNames.add(AutoCloseable.class.getName());
        this.deniedClassNames.add(Cloneable.class.getName());
        // Given as strings, so these classes need not be loadable here.
        this.deniedClassNames.add("java.util.logging.Handler");
        this.deniedClassNames.add("javax.naming.Referenceable");
        this.deniedClassNames.add("javax.sql.DataSource");
    }
}
