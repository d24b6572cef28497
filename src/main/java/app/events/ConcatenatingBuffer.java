/*
 * Decoder input buffer that packs several unencrypted input buffers into one, so they can be
 * queued as a single batch. tryAppend copies a buffer in unless the batch is full, its decode-only
 * flag differs, or the combined payload would exceed 3072000 bytes. The first buffer supplies
 * timeUs, lastTimeUs follows the latest buffer, and clear resets the batch.
 */
package app.events;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;

public final class ConcatenatingBuffer extends DecoderInputBuffer {
  public int batchSize;

  public int batchLimit;

  public long lastTimeUs;

  @Override
  public final void clear() {
    super.clear();
    batchSize = 0;
  }

  public final boolean tryAppend(DecoderInputBuffer buffer) {
    Assertions.checkState(!buffer.isEncrypted());
    Assertions.checkState(!buffer.hasSupplementalData());
    Assertions.checkState(!buffer.isEndOfStream());

    // An empty batch accepts any buffer, even when batchLimit is 0. With batchLimit 3, the fourth
    // append is refused.
    if (batchSize > 0) {
      if (batchSize >= batchLimit
              || buffer.isDecodeOnly() != isDecodeOnly()) {
        return false;
      }
      // Keep the combined payload within the size limit
      if (buffer.data != null && this.data != null) {
        int bytesToWrite = this.data.position();
        int bufferSize = buffer.data.remaining();
        // For example, 3000000 bytes already written plus 100000 remaining gives 3100000, which is
        // over the limit.
        if (bytesToWrite + bufferSize > 3072000) {
          return false;
        }
      }
    }

    batchSize++;
    // The first appended buffer supplies the timestamp
    if (batchSize == 1) {
      timeUs = buffer.timeUs;
      if (buffer.isKeyFrame()) {
        setFlags(1);
      }
    }
    if (buffer.isDecodeOnly()) {
      setFlags(Integer.MIN_VALUE);
    }

    ByteBuffer inputData = buffer.data;
    if (inputData != null) {
      ensureSpaceForWrite(inputData.remaining());
      this.data.put(inputData);
    }
    lastTimeUs = buffer.timeUs;
    return true;
  }

  public ConcatenatingBuffer(int bufferReplacementMode) {
    super(bufferReplacementMode);
  }
}
