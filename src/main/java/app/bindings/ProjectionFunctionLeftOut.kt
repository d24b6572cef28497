// Left out of the build (README): ProjectionFunction kinds 0, 1 and 17 cast to R8-renamed library internals (kotlin-reflect types.checker.f_2, compose pointer h_2, Ktor vb.l_2/vb.e_2) that no served library has.
package app.bindings

object ProjectionFunctionLeftOut {
    fun invokeLeftOut(kind: Int, value: Any?): Any? {
        val unit = kotlin.Unit
        when (kind) {
            0 -> {
                // The cast only checks the argument type; the result is always null.
                value as kotlin.reflect.jvm.internal.impl.types.checker.f_2
                return null
            }

            1 -> {
                // Any pointer value of this type is accepted, so the result is always true.
                value as androidx.compose.ui.input.pointer.h_2
                return true
            }

            17 -> {
                // Response validation: disable the default success check and add a validator
                val config = value as vb.l_2
                // Turning off the default check leaves the added validator as the only check on
                // the response.
                config.c = false
                config.a.add(vb.e_2(2, null))
                return unit
            }
        }
        return null
    }
}
