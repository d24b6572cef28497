// Left out of the build (README): the last case of LazyFragmentAction calls a Play services internal
// under an R8 name (E7.c_2) that no served library has, over a BaseService class the tree lacks.
package app.tracking

import app.base.BaseService

object LazyFragmentActionLeftOut {
    // The else case of LazyFragmentAction.invoke over its target.
    fun invokeLeftOut(kind: Int, target: Any?): Any? {
        return when (kind) {
            else -> E7.c_2.a((target as BaseService).applicationContext)
        }
    }
}
