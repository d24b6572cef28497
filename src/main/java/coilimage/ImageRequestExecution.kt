package coilimage

import android.content.Context
import coil3.ImageLoader
import coil3.decode.DataSource as CoilDataSource
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.skydoves.landscapist.DataSource
import com.skydoves.landscapist.ImageLoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Runs [request] on [imageLoader]: emits Loading first, then Success with the loaded image or
 * Failure with the error image and its cause.
 */
fun executeImageRequest(
    context: Context,
    request: ImageRequest,
    imageLoader: ImageLoader,
): Flow<ImageLoadState> = flow {
    emit(ImageLoadState.Loading)
    val result = imageLoader.execute(request.newBuilder(context).build())
    emit(
        when (result) {
            is SuccessResult -> ImageLoadState.Success(
                data = result.image,
                dataSource = when (result.dataSource) {
                    CoilDataSource.NETWORK -> DataSource.NETWORK
                    // Memory and memory-cache results both count as MEMORY.
                    CoilDataSource.MEMORY -> DataSource.MEMORY
                    CoilDataSource.MEMORY_CACHE -> DataSource.MEMORY
                    CoilDataSource.DISK -> DataSource.DISK
                },
            )
            is ErrorResult -> ImageLoadState.Failure(
                data = result.image,
                reason = result.throwable,
            )
        }
    )
}
