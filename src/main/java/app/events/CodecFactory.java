package app.events;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Configuration;

import java.io.IOException;

/**
 * Factory for {@link MediaCodecAdapter} instances.
 */
public interface CodecFactory {
    /**
     * Creates a new {@link MediaCodecAdapter} instance.
     *
     * @param config The codec configuration.
     * @return A configured {@link MediaCodecAdapter} instance.
     * @throws IOException If creating the adapter fails.
     */
    MediaCodecAdapter create(Configuration config) throws IOException;
}
