/*
 * Pairs an IPTC type with a name; BY_TYPE sorts such pairs by the type's numeric code through
 * TypeKeyExtractor.
 */
package typetable;

import java.util.Comparator;

public final class NamedType {
    public static final Comparator BY_TYPE = Comparator.comparingInt(new TypeKeyExtractor());

    public final String name;
    public final IptcType type;

    public NamedType(IptcType type, String name) {
        this.type = type;
        this.name = name;
    }
}
