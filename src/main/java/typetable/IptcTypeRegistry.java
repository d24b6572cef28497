/*
 * Builds, once at class load, a map from the numeric code of each commons-imaging IptcTypes
 * constant to that constant; if two constants share a code, the later one in values() order wins.
 */
package typetable;

import java.util.HashMap;

import org.apache.commons.imaging.formats.jpeg.iptc.IptcType;
import org.apache.commons.imaging.formats.jpeg.iptc.IptcTypes;

public abstract class IptcTypeRegistry {
    public static final HashMap TYPES_BY_CODE = new HashMap();

    static {
        IptcTypes[] types = IptcTypes.values();
        int length = types.length;

        for (int i = 0; i < length; ++i) {
            // This is the commons-imaging IptcType from the import, not the interface in this
            // package.
            IptcType t = types[i];
            TYPES_BY_CODE.put(t.getType(), t);
        }
    }
}
