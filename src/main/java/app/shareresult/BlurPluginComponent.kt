/*
 * Adds a BlurTransformationPlugin(20) to target.a unless dirty and 0x13 equals 18 and x() returns
 * true, in which case N() runs. For example, changed 0 gives dirty 2 or 4, never 18, so the plugin
 * is always added.
 */
package app.shareresult

import com.skydoves.landscapist.transformation.blur.BlurTransformationPlugin

object BlurPluginComponent : (za.a_2, D0.k_2, Int) -> Unit {
    override fun invoke(target: za.a_2, composer: D0.k_2, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as D0.o_2).g(target)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && (composer as D0.o_2).x()) {
            (composer as D0.o_2).N()
        } else {
            val plugin = BlurTransformationPlugin(20)
            target.a.add(plugin)
        }
    }
}
