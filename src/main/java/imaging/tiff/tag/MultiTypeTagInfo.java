/*
 * TagInfo that accepts either a LONG or an IFD field type. Its format code 12 sends readValue to
 * the branch that decodes with the entry's own field type.
 */
package imaging.tiff.tag;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import fieldtype.TiffFieldType;

import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType;

public final class MultiTypeTagInfo extends TagInfo {

    /**
     * Shared across instances and unmodifiable; the TagInfo constructor copies it into its own
     * list anyway.
     */
    public static final List LONG_OR_IFD = Collections.unmodifiableList(Arrays.asList(TiffFieldType.LONG, TiffFieldType.IFD));

    public MultiTypeTagInfo(String name, int tag, TiffDirectoryType directoryType) {
        super(name, tag, LONG_OR_IFD, directoryType, 12);
    }
}
