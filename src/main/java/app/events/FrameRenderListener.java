/*
 * Forwards MediaCodec frame-rendered callbacks to a FrameRenderedHandler, by message or by direct
 * call depending on the SDK level.
 */
package app.events;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import mediautil.Util;
import video.FrameRenderedHandler;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {
    public FrameRenderListener(MediaCodecAdapter data, FrameRenderedHandler handler, int type) {
        this.data =data;
        this.handler = handler;
        this.type = type;
    }
    public final FrameRenderedHandler handler ;
    public final int type;
    public final MediaCodecAdapter data ;
    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // Both adapter kinds forward the callback the same way
        if (Util.SDK_INT < 30) {
            // Below API 30, the 64-bit timestamp is split into high and low 32-bit halves in arg1
            // and arg2, posted at the front of the queue. For example, 2^32 + 5 gives arg1 1 and
            // arg2 5.
            Handler target = handler.handler;
            target.sendMessageAtFrontOfQueue(
                    Message.obtain(target, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
        } else {
            handler.handleFrameRendered(presentationTimeUs);
        }
    }
}
