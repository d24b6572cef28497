/*
 * Resolves the reflective handle once, during object initialization, so callers can attach
 * suppressed exceptions without linking to the method directly.
 */
package app.compat

import java.lang.reflect.Method

// Reflective lookup of Throwable.addSuppressed(Throwable); null when the runtime lacks it.
internal object ThrowableMethods {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        var method: Method? = null
        val length = methods.size
        for (i in 0 until length) {
            val m = methods[i]
            if (m.name == "addSuppressed") {
                val parameterTypes = m.parameterTypes
                // Only a public method named addSuppressed taking exactly one Throwable matches,
                // and the first match ends the search; with no match the field stays null.
                if ((parameterTypes.size == 1) && Throwable::class.java == parameterTypes[0]) {
                    method = m
                    break
                }
            }
        }
        addSuppressedMethod = method
        for (m in methods) {
            if (m.name == "getSuppressed") {
                break
            }
        }
    }
}
