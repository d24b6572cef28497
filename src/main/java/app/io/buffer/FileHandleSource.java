package app.io.buffer;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import okio.Buffer;
import okio.Timeout;

/**
 * Stream that reads a RandomAccessFileHandle from a position onwards; each read moves the position.
 * Closing it releases the handle's stream count, and the last stream of a closed handle closes the
 * file.
 */
public final class FileHandleSource implements Source {
    public final RandomAccessFileHandle fileHandle;
    public long position;
    public boolean closed;

    public FileHandleSource(RandomAccessFileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192L)];
        int read;
        synchronized (this.fileHandle) {
            try {
                this.fileHandle.file.seek(this.position);
                read = this.fileHandle.file.read(bytes, 0, bytes.length);
            } catch (IOException e) {
                throw FileHandleSource.<RuntimeException>sneakyThrow(e);
            }
        }
        // -1 marks the end of the file.
        if (read == -1) {
            return -1L;
        }
        sink.write(bytes, 0, read);
        this.position += read;
        return read;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = this.fileHandle.lock;
        lock.lock();
        try {
            this.fileHandle.openStreamCount--;
            if (this.fileHandle.openStreamCount != 0 || !this.fileHandle.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        synchronized (this.fileHandle) {
            try {
                this.fileHandle.file.close();
            } catch (IOException e) {
                throw FileHandleSource.<RuntimeException>sneakyThrow(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
