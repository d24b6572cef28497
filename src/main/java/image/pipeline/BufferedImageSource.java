/*
 * Image source backed by a path on a file system, opened lazily as one shared buffered source. A
 * single lock guards the closed flag and the cached source. After close, getPath and getSource
 * throw IllegalStateException("closed"), while getFileSystem and getMetadata do not check the
 * flag, and getMetadata always returns null. close marks the object closed and quietly closes the
 * cached source and the extra resource, if present.
 */
package image.pipeline;

import app.io.buffer.BufferedSource;
import app.io.buffer.Buffers;
import app.io.buffer.Constants;
import app.io.buffer.FileSystem;
import app.io.buffer.RealBufferedSource;
import app.race.ui.ContextUtils;
import app.ui.util.AppHelpers;

import java.io.Closeable;

public final class BufferedImageSource implements ImageSource {
    public boolean closed;
    public RealBufferedSource cachedSource;
    public final Constants path;
    public final FileSystem fileSystem;
    public final Object lock;
    public final String name;
    public final Closeable resource;

    public BufferedImageSource(Constants path, FileSystem fileSystem, String name, Closeable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.name = name;
        this.resource = resource;
        this.lock = new Object();
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            this.closed = true;
            RealBufferedSource source = this.cachedSource;
            if (source != null) {
                AppHelpers.closeQuietly(source);
            }

            Closeable closeable = this.resource;
            if (closeable != null) {
                AppHelpers.closeQuietly(closeable);
            }

        }
    }

    @Override
    public final FileSystem getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final Constants getPath() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }

            return this.path;
        }
    }

    @Override
    public final ContextUtils getMetadata() {
        return null;
    }

    @Override
    public final BufferedSource getSource() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            } else {
                RealBufferedSource source = this.cachedSource;
                if (source == null) {
                    // Opened only on the first call and cached, so later calls before close return
                    // the same source and share its read position; the constructor's resource is
                    // not used to open it.
                    source = Buffers.buffer(this.fileSystem.source(this.path));
                    this.cachedSource = source;
                }

                return source;
            }
        }
    }
}
