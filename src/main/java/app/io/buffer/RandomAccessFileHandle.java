/*
 * Guards one RandomAccessFile shared by several readers. The ReentrantLock protects the closed
 * flag and the count of open streams, while the file itself is touched only inside
 * synchronized(this). source raises the count and returns a FileHandleSource at a given offset.
 * close marks the handle closed but shuts the file only when no stream is open at that moment.
 */
package app.io.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RandomAccessFileHandle implements Closeable, AutoCloseable {
    public boolean closed;
    /**
     * Incremented by source and read by close to decide whether the file can be shut right away.
     */
    public int openStreamCount;
    public final ReentrantLock lock = new ReentrantLock();
    public final RandomAccessFile file;

    public RandomAccessFileHandle(RandomAccessFile file) {

        this.file = file;
    }

    public final long size() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }

        synchronized (this) {
            long length = this.file.length();
            return length;
        }
    }

    @Override
    public final void close() {
        ReentrantLock lock = this.lock;
        lock.lock();

        int streamCount;
        try {
            if (this.closed) {
                // A second close returns here and does nothing more.
                return;
            }

            this.closed = true;
            streamCount = this.openStreamCount;
        } finally {
            lock.unlock();
        }

        // Example: after two source calls, close sets closed but sees a count of 2 and leaves the
        // file open.
        if (streamCount != 0) {
            return;
        }
        synchronized (this) {
            try {
                this.file.close();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }

    }

    public final FileHandleSource source(long fileOffset) {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }

            this.openStreamCount++;
        } finally {
            lock.unlock();
        }


        return new FileHandleSource(this, fileOffset);
    }

    // close() declares no checked exceptions, so an IOException is rethrown unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
