// Left out of the build (README): members of the LuminanceSource catch-all typed with library
// classes under R8 names no served library has (J_2, D0.c_2, D0.G0_2, L0.j_2, Yc.Bounds); nothing
// implements writeTo or calls the bounds helpers.
package app.luminance

import D0.G0_2
import Yc.Bounds

abstract class LuminanceSourceLeftOut {
    abstract fun writeTo(writer: J_2, format: D0.c_2, params: G0_2, context: L0.j_2)

    companion object {
        @JvmStatic
        fun getFullBounds(source: LuminanceSource): Bounds =
            Bounds(source.type + source.index, 1, 1, 0.toByte())

        @JvmStatic
        val emptyBounds: Bounds
            get() = Bounds(0, 1, 1, 0.toByte())
    }
}
