/*
 * Holds the standard Base64 alphabet as bytes, built once when the class loads. Entry i is the
 * character for the 6-bit value i, so 0 gives 'A' and 63 gives '/'.
 */
package app.io.buffer;

import okio.ByteString;

public abstract class Base642 {
    public static final byte[] BASE64;

    public Base642() {
    }

    static {
        // Reading the field makes sure ByteString is initialized first.
        ByteString empty = ByteString.EMPTY;
        BASE64 = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
