package loaders

import app.di3.AppComponent
import app.model2.ImageKey
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.garvizo.close.channel.sdk.CloseChannelController
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Glide's loader for the chat SDK's ImageKey models (CloseAppGlideModule registers it; [kind] 1):
 * the image is looked up through the SDK's ImageRepository (its cached file, or downloaded and
 * cached first) and streamed from that file.
 */
class LoaderFactory(private val kind: Int) : ModelLoaderFactory<ImageKey, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageKey, InputStream> = ImageKeyLoader()

    override fun teardown() {
    }

    private class ImageKeyLoader : ModelLoader<ImageKey, InputStream> {
        override fun buildLoadData(model: ImageKey, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
            ModelLoader.LoadData(ObjectKey(model), ImageKeyFetcher(model))

        override fun handles(model: ImageKey): Boolean = true
    }

    private class ImageKeyFetcher(private val imageKey: ImageKey) : DataFetcher<InputStream> {
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val imageService = (CloseChannelController.graph as AppComponent).createImageRepository()
            imageService.fetchImage(imageKey, { imageMeta ->
                try {
                    val input = FileInputStream(imageMeta.imagePath)
                    stream = input
                    callback.onDataReady(input)
                } catch (e: IOException) {
                    callback.onLoadFailed(e)
                }
            }, { e -> callback.onLoadFailed(e) })
        }

        override fun cleanup() {
            try {
                stream?.close()
            } catch (e: IOException) {
            }
        }

        override fun cancel() {
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }
}
