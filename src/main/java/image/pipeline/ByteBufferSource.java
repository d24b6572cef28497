/*
 * ContextUtils subtype, the type ImageSource.getMetadata returns, holding a ByteBuffer.
 */
package image.pipeline;

import app.race.ui.ContextUtils;

import java.nio.ByteBuffer;

public final class ByteBufferSource extends ContextUtils {
    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }
}
