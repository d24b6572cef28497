package app.events;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.OnFrameRenderedListener;

import java.nio.ByteBuffer;

/**
 * Wraps a MediaCodec; buffer indices come from the dequeue methods and are passed back to queue or
 * release those buffers.
 */
public interface MediaCodecAdapter {
    /**
     * @return The index of the next available input buffer, or {@code -1} if a next buffer is not
     * available.
     */
    int dequeueInputBufferIndex();
    /**
     * Passing render as true sends the buffer to the output surface; false drops it.
     */
    void releaseOutputBuffer(
            int index, boolean render);

    /**
     * Releases an output buffer with the given render timestamp.
     *
     * @param index The index of a client-owned output buffer.
     * @param renderTimestampNs The timestamp to associate with this buffer.
     */
     void releaseOutputBufferAt(int index, long renderTimestampNs);
    /** Flushes the adapter and the associated MediaCodec. */
    void flush();
    /** Releases the adapter. */
    void release();
    /** Returns the output format of the MediaCodec. */
    MediaFormat getOutputFormat();
    /**
     * index must come from dequeueInputBufferIndex.
     */
    ByteBuffer getInputBuffer(int index);
    ByteBuffer getOutputBuffer(int index);

    /**
     * Frame-rendered callbacks go to eventDispatcher on the handler's thread.
     */
    void setOnFrameRenderedListener(OnFrameRenderedListener eventDispatcher, Handler handler);

    void setOutputSurface(Surface surface);

    void queueInputBuffer(
                       int index,
                       int offset,
                       long presentationTimeUs,
                       int flags);

    void queueSecureInputBuffer(
                       int index,
                       CryptoInfo info,
                       long presentationTimeUs);

    void setParameters(Bundle params);

    void discardOutputBuffer(int index);
    /**
     * Returns an output buffer index and fills bufferInfo for that buffer.
     */
    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);
}
