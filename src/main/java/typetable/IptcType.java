/*
 * Contract for an IPTC record kind: a numeric type code plus a display name.
 */
package typetable;

public interface IptcType {
    int getType();

    String getName();
}
