// Left out of the build (README): types 0 to 4 of ResultDispatchTask are library internals with no served
// public form: CameraX's capture-sequence and camera-device callbacks (types 0, 1), ExoPlayer's private
// ListenerSet.ListenerHolder (type 2), profileinstaller's R8-named a_2/c_2 (type 3) and the private fields of
// ActivityResultRegistry (type 4). Nothing in the tree builds a ResultDispatchTask.
package app.callbacks

import Z6.ListenerAction
import Z6.ListenerEntry
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import g2.Source
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import l.ResultRegistry

object ResultDispatchTaskLeftOut {
    fun runLeftOut(type: Int, owner: Any?, code: Int, payload: Any?) {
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
        }
    }
}
