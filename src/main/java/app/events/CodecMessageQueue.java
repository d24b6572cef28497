/*
 * Pairs a MediaCodec with the HandlerThread that serves it, and shares one static pool of
 * CryptoInfoHolder objects across instances. obtainCryptoInfo takes a holder from the pool under
 * its lock, or builds a new one when the pool is empty. handler and started are set outside this
 * class, and shutdownAndWait acts only once started is true.
 */
package app.events;

import android.media.MediaCodec;
import android.os.HandlerThread;

import concurrency.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecMessageQueue {

    public static final ArrayDeque infoPool = new ArrayDeque<>();
    public static final Object poolLock = new Object();
    public final AtomicReference pendingError;
    public final HandlerThread thread;
    public boolean started;
    public final MediaCodec codec;

    public MessageHandler handler;
    public final ConditionVariable idleCondition;

    public CodecMessageQueue(MediaCodec codec, HandlerThread thread) {
      ConditionVariable idleCondition = new ConditionVariable(6);
      this.codec = codec;
      this.thread = thread;
      this.idleCondition = idleCondition;

      this.pendingError = new AtomicReference<>();

    }

    public static CryptoInfoHolder obtainCryptoInfo() {
      synchronized (infoPool) {
        return infoPool.isEmpty() ? new CryptoInfoHolder() :
                (CryptoInfoHolder) infoPool.removeFirst();
      }
    }

   /**
    * Pending messages are removed first, so message 2 is the only work left. The wait loop exits
    * only after something opens idleCondition, and an interrupt is restored and then rethrown
    * unchecked.
    */
   public final void shutdownAndWait() {
      if (started) {
        try {
          handler.removeCallbacksAndMessages(null);
          idleCondition.close();
          handler.obtainMessage(2).sendToTarget();
          synchronized (idleCondition) {
            while (!idleCondition.isOpen) {
              idleCondition.wait();
            }
          }
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          throw new IllegalStateException(e);
        }
      }

    }

  }
