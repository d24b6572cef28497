/*
 * Forwards a single callback value to image together with the fixed publicImage key. Tag 0 casts
 * it to Failure, and any other tag to a nullable ImageMeta.
 */
package app.chat5


import app.model2.ImageKey
import app.model2.ImageMeta
import app.failure.Failure

class ResultHandler(
    private val image: (ImageKey, Any?) -> Unit,
    private val publicImage: ImageKey,
    private val tag: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
       when (tag) {
           0 -> {
               val failure = p1 as Failure
               image.invoke(publicImage, failure)
           }
           else -> {
               val imageMeta = p1 as ImageMeta?
               image.invoke(publicImage, imageMeta)
           }
       }

    }
}
