/*
 * Describes one TIFF tag: its name, number, directory type, allowed field types and a format code
 * that controls decoding. Every constructor ends in the four-argument list constructor, which
 * stores an unmodifiable copy of the types. Some overloads also set formatCode, either directly or
 * via fieldTypeFor. readValue switches on formatCode. Code 0 decodes text that is either
 * ASCII-typed or a byte payload with an 8-byte charset prefix, and code 26 decodes UTF-16LE bytes.
 * Every other code defers to the entry's field type.
 */
package imaging.tiff.tag;

import app.core.TaggedHolder;

import app.table.TiffEntry;

import app.util.format.LogUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import fieldtype.TiffFieldType;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType;

import bytes.ByteArrayUtils;

public class TagInfo {

    /**
     * Candidate charsets for prefixed text, tried by readValue in array order. Each holder's data
     * is compared with the first 8 entry bytes, and its extra field names the charset used for the
     * rest.
     */
    public static final TaggedHolder[] TEXT_ENCODINGS = {new TaggedHolder(19, new byte[0], "US-ASCII"), new TaggedHolder(19, new byte[0], ""), new TaggedHolder(19, new byte[0], "UTF-16LE"), new TaggedHolder(19, new byte[0], "UTF-16BE"), new TaggedHolder(19, new byte[8], "ISO-8859-1")};

    public final TiffDirectoryType directoryType;

    public final String name;

    public final int tag;

    /**
     * Unmodifiable copy, so later changes to the caller's list do not reach this tag.
     */
    public final List dataTypes;
    /**
     * Stays 0 when only a four-argument constructor runs, which sends readValue down the text
     * branch.
     */
    public int formatCode;

    /**
     * Wraps the single type in a one-element list and leaves formatCode at 0.
     */
    public TagInfo(String name, int tag, TiffFieldType tiffFieldType, TiffDirectoryType directoryType) {
        this(name, tag, (List<TiffFieldType>) Arrays.asList(tiffFieldType), directoryType);
    }

    // Field type used by each format code of the merged tag kinds.
    private static TiffFieldType fieldTypeFor(int formatCode) {
        // Unlisted codes, including 0, fall back to UNDEFINED. Several codes share one type; for
        // example 5, 7 and 26 all give BYTE.
        switch (formatCode) {
            case 1:
                return TiffFieldType.SBYTE;
            case 2:
                return TiffFieldType.ASCII;
            case 3:
                return TiffFieldType.LONG8;
            case 5:
                return TiffFieldType.BYTE;
            case 7:
                return TiffFieldType.BYTE;
            case 9:
                return TiffFieldType.DOUBLE;
            case 10:
                return TiffFieldType.FLOAT;
            case 11:
                return TiffFieldType.FLOAT;
            case 12:
                return TiffFieldType.LONG;
            case 14:
                return TiffFieldType.LONG;
            case 15:
                return TiffFieldType.RATIONAL;
            case 16:
                return TiffFieldType.RATIONAL;
            case 18:
                return TiffFieldType.SRATIONAL;
            case 19:
                return TiffFieldType.SRATIONAL;
            case 21:
                return TiffFieldType.SHORT;
            case 22:
                return TiffFieldType.SSHORT;
            case 23:
                return TiffFieldType.SLONG;
            case 25:
                return TiffFieldType.SHORT;
            case 26:
                return TiffFieldType.BYTE;
            default:
                return TiffFieldType.UNDEFINED;
        }
    }

    /**
     * Puts the decimal and hex tag numbers side by side with nothing between them. For example,
     * tag 256 named Width gives "256100: Width): ".
     */
    public final String tagPrefix() {
        StringBuilder sb = new StringBuilder();
        int tagNumber = this.tag;
        return sb.append(tagNumber).append("").append(Integer.toHexString(tagNumber)).append(": ").append(this.name).append("): ").toString();
    }

    public Object readValue(TiffEntry entry) throws ImageReadException {
        byte[] textBytes;
        String str;
        // Case 0 is the default value of formatCode, so untyped tags are read as text.
        switch (this.formatCode) {
            case 0:
                TiffFieldType fieldType = entry.fieldType;
                TiffFieldType asciiType = TiffFieldType.ASCII;
                // An ASCII entry may decode to one String or to an array, in which case only the
                // first element is kept; any other result is an error.
                if (fieldType == asciiType) {
                    Serializable decoded = asciiType.getValue(entry);
                    if (decoded instanceof String) {
                        str = (String) decoded;
                    } else {
                        if (!(decoded instanceof String[])) {
                            throw new ImageReadException("Unexpected ASCII type decoded");
                        }
                        str = ((String[]) decoded)[0];
                    }
                } else {
                    // Apart from ASCII, only UNDEFINED or BYTE payloads are accepted. Other types
                    // are logged at finest level and then rejected.
                    if (fieldType != TiffFieldType.UNDEFINED && fieldType != TiffFieldType.BYTE) {
                        LogUtil.logFinest("entry.type: " + entry.fieldType);
                        LogUtil.logFinest("entry.directoryType: " + entry.directoryType);
                        int entryTag = entry.tag;
                        String entryDescription = entryTag + "" + Integer.toHexString(entryTag) + ": " + entry.tagInfo.name + "): ";
                        LogUtil.logFinest("entry.type: " + entryDescription);
                        LogUtil.logFinest("entry.type: " + entry.fieldType);
                        throw new ImageReadException("GPS text field not encoded as bytes.");
                    }
                    byte[] entryBytes = entry.getBytes();
                    // Fewer than 8 bytes cannot hold the charset prefix, so the whole payload is
                    // read as US-ASCII.
                    if (entryBytes.length < 8) {
                        str = new String(entryBytes, StandardCharsets.US_ASCII);
                    } else {
                        TaggedHolder[] encodings = TEXT_ENCODINGS;
                        // The bound 5 matches the length of TEXT_ENCODINGS. For a candidate whose
                        // prefix matches, the bytes from offset 8 onward are decoded and then
                        // re-encoded. The candidate is accepted only if that round trip reproduces
                        // the original bytes.
                        for (int i = 0; i < 5; i++) {
                            TaggedHolder taggedHolder = encodings[i];
                            byte[] prefix = (byte[]) taggedHolder.data;
                            String charsetName = (String) taggedHolder.extra;
                            if (ByteArrayUtils.compareBytes(entryBytes, 0, prefix, 8)) {
                                boolean matches;
                                try {
                                    str = new String(entryBytes, 8, entryBytes.length - 8, charsetName);
                                    byte[] bytes = str.getBytes(charsetName);
                                    matches = ByteArrayUtils.compareBytes(entryBytes, 8, bytes, bytes.length);
                                } catch (UnsupportedEncodingException e) {
                                    throw new ImageReadException(e.getMessage(), e);
                                }
                                if (matches) {
                                    return str;
                                }
                            }
                        }
                        // When no candidate round-trips, the whole array, prefix included, is read
                        // as US-ASCII.
                        str = new String(entryBytes, StandardCharsets.US_ASCII);
                    }
                }
                return str;
            case 26:
                TiffFieldType textFieldType = entry.fieldType;
                TiffFieldType byteType = TiffFieldType.BYTE;
                // Only BYTE-typed entries can carry UTF-16LE text here.
                if (textFieldType != byteType) {
                    throw new ImageReadException("Text field not encoded as bytes.");
                }
                textBytes = entry.getBytes();
                int length = textBytes.length;
                // Drops one trailing two-byte zero terminator. For example, 6 bytes ending in 00
                // 00 leave 4 bytes, which decode to two UTF-16 characters.
                if (textBytes.length >= 2 && textBytes[length - 1] == 0 && textBytes[length - 2] == 0) {
                    length = textBytes.length - 2;
                }
                return new String(textBytes, 0, length, StandardCharsets.UTF_16LE);
            default:
                // Every other format code uses the entry's own field type to decode the value.
                return entry.fieldType.getValue(entry);
        }
    }

    @Override
    public final String toString() {
        // Like tagPrefix, it joins the decimal and hex numbers, so tag 270 shows as "270" followed
        // by "10e".
        StringBuilder sb = new StringBuilder("[TagInfo. tag: ");
        int tagNumber = this.tag;
        return sb.append(tagNumber).append("").append(Integer.toHexString(tagNumber)).append(", name: ").append(this.name).append("]").toString();
    }

    /**
     * Every other constructor ends here. It copies the list, so callers may pass a temporary list
     * safely.
     */
    public TagInfo(String name, int tag, List list, TiffDirectoryType directoryType) {
        this.name = name;
        this.tag = tag;
        this.dataTypes = Collections.unmodifiableList(new ArrayList(list));
        this.directoryType = directoryType;
    }

    /**
     * Same as the base constructor, but also sets the decoding branch that readValue uses.
     */
    public TagInfo(String name, int tag, List list, TiffDirectoryType directoryType, int formatCode) {
        this(name, tag, list, directoryType);
        this.formatCode = formatCode;
    }

    /**
     * The short argument only selects this overload; the field type is always LONG.
     */
    public TagInfo(String name, int tag, TiffDirectoryType directoryType, int formatCode, short marker) {
        this(name, tag, (List<TiffFieldType>) Arrays.asList(TiffFieldType.LONG), directoryType);
        this.formatCode = formatCode;
    }

    /**
     * Always gives LONG with format code 12, so readValue decodes through the entry's field type.
     */
    public TagInfo(String name, int tag, TiffDirectoryType directoryType, int count) {
        this(name, tag, (List<TiffFieldType>) Arrays.asList(TiffFieldType.LONG), directoryType, 12);
    }

    /**
     * The byte argument only selects this overload. The field type comes from formatCode, so 21
     * gives SHORT and 0 gives UNDEFINED.
     */
    public TagInfo(String name, int tag, TiffDirectoryType directoryType, int formatCode, byte marker) {
        this(name, tag, fieldTypeFor(formatCode), directoryType, formatCode);
    }

    /**
     * Always gives LONG with format code 14.
     */
    public TagInfo(String name, int tag, TiffDirectoryType directoryType, boolean flag) {
        this(name, tag, (List<TiffFieldType>) Arrays.asList(TiffFieldType.LONG), directoryType, 14);
    }

    /**
     * Wraps one type in a list while also setting formatCode; the subclasses use this overload.
     */
    public TagInfo(String name, int tag, TiffFieldType tiffFieldType, TiffDirectoryType directoryType, int formatCode) {
        this(name, tag, (List<TiffFieldType>) Arrays.asList(tiffFieldType), directoryType, formatCode);
    }
}
