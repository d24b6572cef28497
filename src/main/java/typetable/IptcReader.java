/*
 * Parser base for IPTC data that sets big-endian byte order on every instance and exposes shared
 * constants: a logger, a list of four record type numbers, ISO-8859-1 as the text charset and a
 * three-byte marker sequence.
 */
package typetable;

import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.imaging.common.BinaryFileParser;

public final class IptcReader extends BinaryFileParser {
    public static final Logger LOGGER = Logger.getLogger(IptcReader.class.getName());
    public static final ByteOrder BYTE_ORDER = ByteOrder.BIG_ENDIAN;

    public static final List RECORD_TYPES = Arrays.asList(
            Integer.valueOf( 1084),
            Integer.valueOf( 1085),
            Integer.valueOf( 1086),
            Integer.valueOf( 1087)
    );

    public static final Charset CHARSET = StandardCharsets.ISO_8859_1;
    public static final byte[] CHARSET_MARKER = { 27, 37, 71 };

    {
        // Runs as part of construction, after the BinaryFileParser constructor, so every instance
        // starts big-endian.
        setByteOrder(BYTE_ORDER);
    }

}
