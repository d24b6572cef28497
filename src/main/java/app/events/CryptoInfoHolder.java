/*
 * Reusable MediaCodec.CryptoInfo paired with offset, count, flags and timestamp for one queued
 * buffer.
 */
package app.events;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo cryptoInfo;
    public int offset;
    public int count;
    public int flags;
    public long timestampUs;

    public CryptoInfoHolder() {
      cryptoInfo = new MediaCodec.CryptoInfo();
    }
  }
