/*
 * Forwarding source that records a read failure before letting it propagate. With the int
 * constructor, modes 0 and 1 store any exception from read in closable, replacing whatever it
 * held. The AsyncState constructor fixes mode 2, and that default branch instead writes
 * IOExceptions to the AsyncState's exception field.
 */
package image.pipeline;

import app.io.buffer.BufferedSource;
import app.io.buffer.ContinuationHandler;
import app.io.buffer.ForwardingSource;
import app.io.buffer.Source;
import app.network.async.AsyncState;

import java.io.IOException;

public final class GuardedSource extends ForwardingSource {
    public final int mode;
    public Object closable;

    public GuardedSource(AsyncState asyncState, BufferedSource bufferedSource) {
        super(bufferedSource);
        this.mode = 2;
        // Only this constructor makes closable start as the AsyncState; the other constructor
        // leaves it null until a read fails.
        this.closable = asyncState;
    }

    public GuardedSource(Source source, int i) {
        super(source);
        this.mode = i;
    }

    @Override
    public final long read(ContinuationHandler continuationHandler, long j) {
        int i = this.mode;
        Object obj = this.closable;
        switch (i) {
            case 0:
                try {
                    return super.read(continuationHandler, j);
                } catch (Exception e) {
                    // Keeps only the latest failure; the exception itself is rethrown unchanged.
                    this.closable = e;
                    throw e;
                }
            case 1:
                try {
                    return super.read(continuationHandler, j);
                } catch (Exception e2) {
                    this.closable = e2;
                    throw e2;
                }
            default:
                try {
                    return super.read(continuationHandler, j);
                } catch (Exception e3) {
                    // the IOException is recorded on the async state before it propagates
                    if (e3 instanceof IOException) {
                        ((AsyncState) obj).exception = (IOException) e3;
                    }
                    throw e3;
                }
        }
    }
}
