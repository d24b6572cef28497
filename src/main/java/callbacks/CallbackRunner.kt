/*
 * Routes one result according to kind: to a single stored listener, to a font-result receiver, or
 * to every listener queued under a string key in FontRequests. The no-argument constructor gives
 * kind 0 with a null payload, so payload must be set before onResult runs.
 */
package callbacks

import fontloader.FontResultReceiver
import fontrequest.FontRequests
import fontrequest.FontResult
import listener.Callback

class CallbackRunner : Callback {
    // Selects which action onResult performs
    @JvmField
    val kind: Int
    @JvmField
    var payload: Any? = null

    constructor() {
        this.kind = 0
    }

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    override fun onResult(result: Any?) {
        when (kind) {
            // Kind 0 throws NullPointerException with a message when no listener is set, rather
            // than dropping the result.
            0 -> ((payload as Callback?)
                ?: throw NullPointerException("Listener is not set.")).onResult(result)

            1 -> {
                // The receiver never gets null, because a missing result is replaced by
                // FontResult(-3).
                val fontResult = result as FontResult?
                    ?: FontResult(-3)
                (payload as FontResultReceiver).onFontResult(fontResult)
            }

            else -> {
                val result = result as FontResult?
                // Take the pending listeners for this key and deliver the result to each of them
                val synchronized = kotlin.synchronized(FontRequests.lock) {
                    val listeners = FontRequests.pendingReplies.get(payload as String) as ArrayList<*>?
                        ?: return
                    // Removing the key inside the lock means each queued list is delivered at most
                    // once. A later call for the same key finds nothing and returns early.
                    FontRequests.pendingReplies.remove(payload as String)
                    listeners
                }
                var i = 0
                while (i < synchronized.size) {
                    (synchronized[i] as Callback).onResult(result)
                    i++
                }
            }
        }
    }
}
