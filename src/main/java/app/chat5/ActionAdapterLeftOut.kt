// Left out of the build (README): cases of ActionAdapter that call R8-renamed library internals (x1.*, t1.*)
// that no served library has under these names.
package app.chat5

import app.viewer.SemanticsState

object ActionAdapterLeftOut {
    // Cases 2 and 3 of ActionAdapter.invoke(p1) over its kind and target.
    fun invokeLeftOut(kind: Int, target: Any, p1: Any?): Any? = when (kind) {
        2 -> {
            // The request is passed on as a copy whose first field is null.
            val request = p1 as x1.z_2
            (target as x1.j_2).a(
                    x1.z_2(null, request.b, request.c, request.d, request.e)
            ).value
        }
        3 -> {
            val receiver = p1 as t1.i_2
            t1.q_2.c(receiver, (target as SemanticsState).description)
            t1.q_2.d(receiver, 5)
            Unit
        }
        else -> Unit
    }
}
