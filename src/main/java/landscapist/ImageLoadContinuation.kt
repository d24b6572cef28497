/*
 * Runs one Coil request and sends its outcome as a single ImageLoadState into a producer channel.
 * The request is rebuilt with a ProducerTarget bound to the same scope and executed on the loader
 * held in the ValueHolder. Its SuccessResult becomes LoadSuccess and its ErrorResult becomes
 * LoadFailure.
 */
package landscapist

import android.content.Context
import coil3.ImageLoader
import coil3.decode.DataSource as CoilDataSource
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.skydoves.landscapist.DataSource
import imageload.ImageLoadState
import imageload.LoadFailure
import imageload.LoadSuccess
import imageload.ValueHolder
import imagetarget.ProducerTarget
import kotlinx.coroutines.channels.ProducerScope

suspend fun ImageRequest.imageLoadContinuation(context: Context, it: ValueHolder, scope: ProducerScope<ImageLoadState>) {
    val request = newBuilder(context)
        .target(ProducerTarget(scope))
        .build()
    // The holder must carry an ImageLoader; any other value makes this cast throw
    // ClassCastException.
    val result = (it.value as ImageLoader).execute(request)
    scope.send(when (result) {
        is SuccessResult -> LoadSuccess(
            drawable = result.image,
            dataSource = when (result.dataSource) {
                CoilDataSource.NETWORK -> DataSource.NETWORK
                CoilDataSource.MEMORY -> DataSource.MEMORY
                // Both memory sources map to the single MEMORY value, so a caller cannot tell a
                // memory-cache hit from a plain memory load.
                CoilDataSource.MEMORY_CACHE -> DataSource.MEMORY
                CoilDataSource.DISK -> DataSource.DISK
            }
        )
        is ErrorResult -> LoadFailure(
            throwable = result.throwable,
            drawable = result.image
        )
    })
}
