/*
 * TagInfo whose field type depends on variant: 1 gives SBYTE and any other value gives UNDEFINED.
 * Format code 7 makes readValue use the entry's own field type.
 */
package imaging.tiff.tag;

import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType;

import fieldtype.TiffFieldType;

public final class ConditionalTagInfo extends TagInfo {
    public ConditionalTagInfo(String name, int tag, TiffDirectoryType directoryType, int variant) {
        super(name, tag, variant == 1 ? TiffFieldType.SBYTE : TiffFieldType.UNDEFINED, directoryType, 7);
    }
}
