/*
 * Result callback that ignores every ImageState it gets; Default is one shared instance.
 */
package landscapist

import com.skydoves.landscapist.ImageState
import kotlin.jvm.internal.Lambda

class NoOpResultCallback : Lambda<Unit>(1), (ImageState) -> Unit {
    override fun invoke(it: ImageState) {}

    companion object {
        val Default: NoOpResultCallback = NoOpResultCallback()
    }
}
