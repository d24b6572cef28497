/*
 * TagInfo with field type UNDEFINED and format code 5, so readValue returns the entry's own
 * decoded value.
 */
package imaging.tiff.tag;

import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType;

import fieldtype.TiffFieldType;

public final class UnknownTypeTagInfo extends TagInfo {
    public UnknownTypeTagInfo(String name, int tag, TiffDirectoryType directoryType) {
        super(name, tag, (TiffFieldType) TiffFieldType.UNDEFINED, directoryType, 5);
    }
}
