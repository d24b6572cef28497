package app.callbacks

import Z6.ListenerAction
import Z6.ListenerEntry
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import g2.Source
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import l.ResultRegistry

/**
 * Runs one of several deferred callbacks, selected by [type],
 * that receive an integer [code].
 */
class ResultDispatchTask : Runnable {
    val type: Int
    val owner: Any?
    val code: Int
    val payload: Any?

    constructor(code: Int, type: Int, owner: Any?, payload: Any?) {
        this.type = type
        this.owner = owner
        this.code = code
        this.payload = payload
    }

    /**
     * Same fields as the other constructor in a different argument order; payload is limited to
     * AutoCloseable.
     */
    constructor(owner: Any?, payload: AutoCloseable?, code: Int, type: Int) {
        this.type = type
        this.owner = owner
        this.payload = payload
        this.code = code
    }

    override fun run() {
        when (type) {
            0 -> {
                val callbackObj = (owner as EventDao).callback
                val callback =
                    callbackObj as CameraCaptureSession.CaptureCallback
                // Forwards onCaptureSequenceAborted with code as the sequence id.
                callback.onCaptureSequenceAborted(payload as CameraCaptureSession, code)
            }

            1 -> {
                val listener = (owner as ChatRepository3).listener
                listener.onError(payload as CameraDevice, code)
            }

            2 -> {
                // Disposed entries are skipped, and each live entry is flagged notified before the
                // action runs on its value.
                val listeners = owner as CopyOnWriteArraySet<ListenerEntry>
                val fn = payload as ListenerAction
                for (wrapper in listeners) {
                    if (!wrapper.disposed) {
                        // -1 carries no code to pass on
                        if (code != -1) {
                            wrapper.callback.onCode(code)
                        }
                        wrapper.notified = true
                        fn.invoke(wrapper.value)
                    }
                }
            }

            3 -> {
                val receiver = (owner as androidx.profileinstaller.a_2).c as androidx.profileinstaller.c_2
                receiver.f(code, payload as Serializable)
            }

            4 -> {
                val host = owner as ResultRegistry
                val signal = payload as Source
                val payload = signal.value as Serializable

                // code is the request code; an unknown code is ignored.
                val id = host.keys[code]

                if (id != null) {
                    val receiver = host.infos[id]?.callback
                    // With no callback registered the result is stored for later and the id leaves
                    // pending.
                    if (receiver == null) {
                        host.pending.remove(id)
                        host.results[id] = payload
                    } else if (host.pendingKeys.remove(id)) {
                        receiver.onResult(payload)
                    }
                }
            }

            else -> {
                // A send failure is delivered as a result carrying the exception, with result code
                // 0.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException
                    )
                (owner as ResultRegistry).dispatch(code, 0, intent)
            }
        }
    }
}
