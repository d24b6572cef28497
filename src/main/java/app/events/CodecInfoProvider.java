package app.events;

import android.media.MediaCodecInfo;

/** Interface for a provider of MediaCodecInfo. */
public interface CodecInfoProvider {

  /**
   * Returns whether this provider can be queried; the holder implementation always returns true.
   */
  boolean isAvailable();

  /** Returns the number of MediaCodec information. */
  int getCodecCount();

  /** Returns the {@link MediaCodecInfo} at the specified index. */
  MediaCodecInfo getCodecInfo(int index);

  /** Returns whether the specified feature is supported by the specified {@code capabilities} */
  boolean isFeatureSupported(
      String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

  /** Returns whether the specified feature is required by the specified {@code capabilities} */
  boolean isFeatureRequired(String name, MediaCodecInfo.CodecCapabilities capabilities);
}
