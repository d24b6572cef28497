/*
 * Runs one of four message-handling behaviours on a looper. The behaviour is chosen by kind, which
 * is fixed at construction, and target supplies the object it acts on. Kind 0 feeds buffers from a
 * codec writer into its codec and returns them to a shared pool. Kind 1 drains a broadcast
 * receiver queue, and kind 2 passes a platform reply bundle to its client and unbinds it. Every
 * other kind handles dialog button and dismiss messages.
 */
package app.events

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.broadcast.ReceiverEntry
import app.broadcast.ReceiverQueue
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.platform.PlatformReplyClient
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

class MessageHandler : Handler {
    val kind: Int
    var target: Any? = null

    /**
     * Any mode other than 0, 1 or 2 selects the dialog branch.
     */
    constructor(target: Any?, looper: Looper, mode: Int) : super(looper) {
        this.kind = mode
        this.target = target
    }

    /**
     * Kind 2 ties this handler to the reply client and to the calling thread's looper.
     */
    constructor(h: PlatformReplyClient) : super() {
        kind = 2
        this.target = h
    }

    /**
     * Kind 3 leaves target null, while the dialog branch reads target as a weak reference to the
     * dialog.
     */
    constructor() : super() {
        kind = 3
    }

    override fun handleMessage(message: Message) {
        when (kind) {
            0 -> {
                // queue input buffers on the codec, recording failures in the writer's error slot
                val b = target as CodecWriter
                // Stays null for message types that carry no buffer, so only what 0 and 1 return a
                // buffer to the pool.
                var f: CodecBuffer? = null
                when (message.what) {
                    0 -> {
                        f = message.obj as CodecBuffer
                        val a = f.index
                        val b1 = f.size
                        val d = f.presentationTimeUs
                        val e1 = f.flags
                        try {
                            b.codec.queueInputBuffer(a, 0, b1, d, e1)
                        } catch (e: RuntimeException) {
                            val d: AtomicReference<Throwable?> =
                                b.error
                            // Only the first failure is stored: if the slot already holds an
                            // error, compareAndSet fails, get is non-null and the loop ends, so
                            // the later error is dropped.
                            while (!d.compareAndSet(
                                    null,
                                    e
                                ) && (d.get() == null)
                            ) {
                            }
                        }
                    }
                    1 -> {
                        f = message.obj as CodecBuffer
                        val a = f.index
                        val c1: MediaCodec.CryptoInfo = f.cryptoInfo
                        val d = f.presentationTimeUs
                        val e1 = f.flags
                        try {
                            // Secure queueing runs while holding the writer class's shared lock,
                            // so it never overlaps other code synchronized on that lock.
                            synchronized(CodecWriter.lock) {
                                b.codec.queueSecureInputBuffer(a, 0, c1, d, e1)
                            }
                        } catch (e: RuntimeException) {
                            val d: AtomicReference<Throwable?> =
                                b.error
                            while (!d.compareAndSet(
                                    null,
                                    e
                                ) && (d.get() == null)
                            ) {
                            }
                        }
                    }
                    2 -> {
                        b.eosSignal.signal()
                    }
                    else -> {
                        val d: AtomicReference<Throwable?> = b.error
                        // An unknown message type becomes an IllegalStateException whose message
                        // is the what value, so what 7 stores "7".
                        val e = IllegalStateException(message.what.toString())
                        while (!d.compareAndSet(null, e) && d.get() == null) {
                            continue
                        }
                    }
                }
                // The buffer goes back to the pool even when queueing threw, and adding to it is
                // synchronized on the pool object.
                f?.apply {
                    val pool = CodecWriter.pool

                    synchronized(pool) {
                        pool.add(this)
                    }
                }
            }
            1 -> {
                // deliver pending broadcasts until the queue is empty
                if (message.what == 1) {
                    val b0 = target as ReceiverQueue

                    // Each pass copies and clears pending under the lock, then delivers outside
                    // it, so receivers can enqueue new broadcasts that a later pass picks up.
                    while (true) {
                        val n =
                            synchronized(b0.lock) {
                                val s = b0.pending.size

                                if (s <= 0) {
                                    // This return leaves handleMessage, so super.handleMessage
                                    // below runs only for messages whose what is not 1.
                                    return
                                }
                                val copy =
                                    b0.pending
                                        .toTypedArray()

                                b0.pending.clear()
                                copy
                            }

                        for (i in 0 until n.size) {
                            val b = n[i]
                            val m = b.entries as ArrayList<*>
                            val s2 = m.size

                            for (j in 0 until s2) {
                                val entry = m[j] as ReceiverEntry
                                // Aborted entries are skipped, and the rest receive the queue's
                                // context and the broadcast's intent in list order.
                                if (entry.aborted == false) {
                                    entry.receiver.onReceive(
                                        b0.context,
                                        b.intent as Intent,
                                    )
                                }
                            }
                        }
                    }
                }
                super.handleMessage(message)
            }
            2 -> {
                // Does nothing while the crash shield reports this handler as crashing; any throwable
                // from the reply is passed to the crash shield instead of reaching the looper.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        val b = this.target as PlatformReplyClient
                        if (message.what == b.replyMessage) {
                            // acquire reply and deliver result
                            val p1: Bundle = message.data
                            // A reply bundle carrying an error-type string is reported to the
                            // client as null instead of the bundle.
                            if (p1.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                b.onReply(null as Bundle?)
                            } else {
                                b.onReply(p1)
                            }
                            // The client is unbound after each matching reply. An
                            // IllegalArgumentException, which Android throws for a connection that
                            // is not bound, is ignored.
                            try {
                                b.context.unbindService(b)
                            } catch (u: IllegalArgumentException) {
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                }
            }
            else -> {
                // dialog button clicks and dismissal
                val what = message.what

                // What -1, -2 and -3 are the DialogInterface button constants (positive, negative,
                // neutral). They go to the click listener in obj together with the dialog from
                // target, which may be null once collected. What 1 dismisses the dialog in obj,
                // and other values are ignored.
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        (message.obj as DialogInterface).dismiss()
                    }
                } else {
                    (message.obj as DialogInterface.OnClickListener).onClick(
                        (target as WeakReference<DialogInterface>).get(),
                        message.what,
                    )
                }
            }
        }
    }
}
