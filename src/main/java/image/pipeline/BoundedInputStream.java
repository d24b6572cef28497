/*
 * Wraps another InputStream and forwards reads, skip and close to it, while available() reports a
 * tracked length instead of asking the wrapped stream. The length starts at 1073741824 (2^30) and
 * is set to 0 the first time any read overload returns -1, so available() drops to 0 at end of
 * stream. The mode field picks a switch branch, but in each method every mode takes the same path.
 */
package image.pipeline;

import java.io.IOException;
import java.io.InputStream;

public final class BoundedInputStream extends InputStream implements AutoCloseable {
    public final int mode;
    public final InputStream in;
    public int length;

    public BoundedInputStream(InputStream inputStream, int i) {
        this.mode = i;
        this.in = inputStream;
        // Only the read overloads change this, setting it to 0 at end of stream, so bytes read or
        // skipped do not lower it.
        this.length = 1073741824;
    }

    @Override // java.io.InputStream
    public final int available() {
        switch (this.mode) {
            case 0:
            default:
                return this.length;
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                this.in.close();
                return;
            default:
                this.in.close();
                return;
        }
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        InputStream inputStream = this.in;
        switch (this.mode) {
            case 0:
            default:
                return inputStream.skip(j);
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        switch (this.mode) {
            case 0:
            default:
                int read = this.in.read();
                if (read == -1) {
                    // A later read that returns data does not restore the old length.
                    this.length = 0;
                }
                return read;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        switch (this.mode) {
            case 0:
            default:
                int read = this.in.read(bArr);
                if (read == -1) {
                    this.length = 0;
                }
                return read;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.mode) {
            case 0:
            default:
                int read = this.in.read(bArr, i, i2);
                if (read == -1) {
                    this.length = 0;
                }
                return read;
        }
    }
}
