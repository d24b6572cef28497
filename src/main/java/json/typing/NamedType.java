/*
 * Value key pairing a class with an optional name, where an empty name is stored as null. Equality
 * needs the same Class object, the exact NamedType class on both sides and equal names; the hash
 * is computed once in the constructor.
 */
package json.typing;

import text.StringBuilders;


import java.io.Serializable;
import java.util.Objects;

public final class NamedType implements Serializable {
    private static final long serialVersionUID = 1;
    public final int hash;
    public final String name;
    public final Class type;

    public NamedType(Class cls, String str) {
        this.type = cls;
        // Computed from the raw argument, but an empty string hashes to 0 just as null does, so
        // new NamedType(X, "") and new NamedType(X, null) are equal and also share a hash.
        this.hash = cls.getName().hashCode() + (str == null ? 0 : str.hashCode());
        this.name = (str == null || str.isEmpty()) ? null : str;
    }

    public final boolean hasName() {
        return this.name != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != NamedType.class) {
            return false;
        }
        NamedType namedType = (NamedType) obj;
        return this.type == namedType.type && Objects.equals(this.name, namedType.name);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[NamedType, class ");
        StringBuilders.append(this.type, sb, ", name: ");
        String str = this.name;
        // A present name is wrapped in single quotes, e.g. 'id', while a missing one prints as
        // bare null.
        return sb.append(str == null ? "null" : new StringBuilder("'").append(str).append("'").toString()).append("]").toString();
    }
}
