// Left out of the build (README): the `when` cases of DateOfBirthFocusListener that cast to Material's
// package-private end-icon delegates (R8 names t8.c_2, t8.i_2); they cannot compile under these names.
package app.factory

import android.view.View

internal object DateOfBirthFocusListenerLeftOut {
    fun onFocusChangeLeftOut(kind: Int, target: Any, view: View, hasFocus: Boolean) {
        when (kind) {
            2 -> {
                val self = target as t8.c_2
                self.t(self.u())
            }
            else -> {
                val self = target as t8.i_2
                self.l = hasFocus
                self.q()
                if (!hasFocus) {
                    self.t(false)
                    self.m = false
                }
            }
        }
    }
}
