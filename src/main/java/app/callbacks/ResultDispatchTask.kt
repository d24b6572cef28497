/*
 * Defers the delivery of a failed intent-sender launch to an ActivityResultRegistry. The two
 * constructors fill the same four fields, with their arguments in a different order. When run, the
 * task builds an Intent with the intent-sender request action, attaches the SendIntentException
 * from `payload`, and dispatches it under the request `code`.
 */
package app.callbacks

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import androidx.activity.result.ActivityResultRegistry as ResultRegistry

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
     * Same fields as the first constructor, with the arguments in a different order.
     */
    constructor(owner: Any?, payload: AutoCloseable?, code: Int, type: Int) {
        this.type = type
        this.owner = owner
        this.payload = payload
        this.code = code
    }

    override fun run() {
        when (type) {
            // Types 0 to 4 are left out of the build (ResultDispatchTaskLeftOut); nothing builds them.

            else -> {
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException
                    )
                (owner as ResultRegistry).dispatchResult(code, 0, intent)
            }
        }
    }
}
