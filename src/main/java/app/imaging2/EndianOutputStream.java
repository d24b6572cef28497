/*
 * Writes ints and shorts to a wrapped stream in a byte order that can be changed. The order starts
 * as big-endian and is read on every write. Byte-array writes go straight to the wrapped stream.
 */
package app.imaging2;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianOutputStream extends FilterOutputStream {
    public final OutputStream stream;
    /**
     * This field is public and mutable, so the order can be switched between writes. If it is
     * null, neither branch in writeInt or writeShort runs and nothing is written.
     */
    public ByteOrder byteOrder;

    public EndianOutputStream(OutputStream outputStream) {
        super(outputStream);
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        this.stream = outputStream;
    }

    /**
     * Emits four bytes, one at a time. For example, 0x01020304 is written as 01 02 03 04 in
     * big-endian order and as 04 03 02 01 in little-endian order.
     */
    public final void writeInt(int i) throws IOException {
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.stream.write(i & 255);
            this.stream.write((i >>> 8) & 255);
            this.stream.write((i >>> 16) & 255);
            this.stream.write((i >>> 24) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.stream.write((i >>> 24) & 255);
            this.stream.write((i >>> 16) & 255);
            this.stream.write((i >>> 8) & 255);
            this.stream.write(i & 255);
        }
    }

    /**
     * The short is sign-extended when widened to int, but the & 255 mask keeps only the byte
     * wanted. For example, (short) -2 (0xFFFE) is written as FF FE in big-endian order.
     */
    public final void writeShort(short s) throws IOException {
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.stream.write(s & 255);
            this.stream.write((s >>> 8) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.stream.write((s >>> 8) & 255);
            this.stream.write(s & 255);
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        // Calling the wrapped stream directly skips FilterOutputStream's default loop, which
        // writes one byte at a time.
        this.stream.write(bArr);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.stream.write(bArr, i, i2);
    }
}
