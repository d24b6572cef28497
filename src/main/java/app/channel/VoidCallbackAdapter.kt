/*
 * Adapts an optional action into a no-argument function whose result depends on caseIndex.
 */
package app.channel


import app.coroutine.Element
import app.element.ElementWrapper

class VoidCallbackAdapter(private val action: (() -> Any?)?, private val caseIndex: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (caseIndex) {
            // Runs the action if it is present, skips a null one, and returns Unit.
            0 -> {
                action?.invoke()
                Unit
            }
            1 -> {
                action?.invoke()
                Unit
            }
            // Cases 2 to 4 need a non-null action and return true whatever it returned.
            2, 3, 4 -> {
                action!!.invoke()
                true
            }
            else -> {
                // a wrapped element is handed out unwrapped
                val r = action!!.invoke() as Element
                if (r is ElementWrapper) r.unwrap() else r
            }
        }
    }
}
