/*
 * Supplier that builds a new, unstarted HandlerThread on each get, named from the track type. Kind
 * 0 uses the async-adapter prefix, and any other kind uses the queueing-thread prefix.
 */
package app.events;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

public final class HandlerThreadFactory implements Supplier {
    public final int trackType;
    public final int kind;
    public HandlerThreadFactory(int trackType,int kind){
        this.kind = kind;
        this.trackType = trackType;
    }
    @Override
    public final Object get() {
        switch (kind){
            case 0:

                return new HandlerThread(AsyncCodecAdapter.createThreadName(trackType, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(AsyncCodecAdapter.createThreadName(trackType, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
