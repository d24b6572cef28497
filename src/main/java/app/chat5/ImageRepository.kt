package app.chat5


import app.model2.ImageKey
import app.chat.dao.ImageMetaDao
import app.chat.dao.PublicImageDao
import app.model2.ImageMeta
import app.model2.PublicImage
import com.garnoro.close.api.facade.ImageApiFacade
import com.garnoro.close.channel.sdk.model.ImageEvent
import com.garnoro.close.channel.sdk.model.ImageFetchCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

/**
 * Central access point for image files and their meta rows, and for fetching from the API or
 * CloudFront.
 */
class ImageRepository constructor(
    val application: android.app.Application,
    val imageMetaDao: ImageMetaDao,
    val publicImageDao: PublicImageDao,
    val imageApiFacade: ImageApiFacade) {

    /**
     * Deletes an image file from the device and updates the database metadata.
     */
    fun deleteImage(imageKey: ImageKey) {
        // Without a meta row there is no known path, so nothing is deleted.
        val imageMeta = imageMetaDao.findImageMeta(imageKey) ?: return

        // 1. Delete the physical file
        val imageFile = File(imageMeta.imagePath)
        if (imageFile.exists())
        {
            imageFile.delete()
        }

        // The row is written back even after the file is removed, so later lookups find the meta
        // but a missing file, which triggers a reload.
        imageMetaDao.insertImageMeta(imageMeta)

    }


    /**
     * Removes the meta row of an image, so the image counts as unknown and is loaded again when
     * asked for.
     */
    fun clearImage(imageKey: ImageKey) {
        val imageMeta = imageMetaDao.findImageMeta(imageKey) ?: return
        imageMetaDao.delete(imageMeta)
    }


    /**
     * Checks if an image exists on the disk and loads it if missing.
     */
    fun downloadIfMissing(imageKey: ImageKey, md5Attr: List<PublicImage>?) {
        // 1. Check local file system
        val imageMeta = imageMetaDao.findImageMeta(imageKey)

        if (imageMeta != null) {
            val file = File(imageMeta.imagePath)
            // An existing row with a missing or unreadable file falls through to a fresh load.
            if (file.exists() && file.canRead()) {
                return // Image exists, skip fetch
            }
        }


        // This is fire-and-forget; results and errors are ignored here.
        loadImageData(
            imageKey = imageKey,
            publicImages = md5Attr,
            successCallBack = { },
            failureCallback = { }
        )
    }


    /**
     * Runs the lookup on a background dispatcher; the callbacks are delivered on Main by
     * imageFileLoadCoroutine.
     */
    fun fetchImage(
        imageKey: ImageKey,
        successCallBack: (ImageMeta) -> Unit,
        failureCallback: (Exception) -> Unit
    ) {

        // Load data in background thread
        GlobalScope.launch(Dispatchers.Default) {
            imageFileLoadCoroutine(
                imageService = this@ImageRepository,
                imageKey = imageKey,
                listener = successCallBack,
                errorListener = failureCallback
            )
        }

    }



    //Calls back on main thread
    fun fetchImages(
        imageKeys: ArrayList<ImageKey>,
        successCallBack: (List<ImageMeta>) -> Unit,
        failureCallback: (Exception) -> Unit
    ) {
        // Returns without calling either callback for an empty list.
        if(imageKeys.isEmpty())
        {
            return
        }

        GlobalScope.launch(Dispatchers.Default) {
             imageMetaBatchLoader(
                imageKeys = imageKeys,
                imageService = this@ImageRepository,
                successCallBack =successCallBack,
                failureCallback = failureCallback
            )
        }
    }


    /**
     * Stores new public image rows, and only for rows whose data changed clears the cached file so
     * it is downloaded again. Passing null does nothing.
     */
    fun savePublicImages(images: List<PublicImage>?)
    {
        if (images != null) {
            for (item in images) {
                val imageKey = item.imageKey

                // 2. Check if this specific key already exists in your local DB
                val oldItem = publicImageDao.findByImageKey(imageKey)

                if (oldItem == null) {
                    // CASE 1: New image entirely. Insert it.
                    publicImageDao.insertPublicImage(item)
                } else {
                    // CASE 2: Image exists. Check if the object or URL has changed.
                    if (item != oldItem) {
                        // The data is different! Delete the old file to clear the cache.
                        deleteImage(item.imageKey)


                        // Then update the database row.
                        publicImageDao.updatePublicImage(item)
                    }
                    // If item == oldItem, do nothing (data is identical).
                }
            }
        }

    }




    /**
     * Public images with a known non-empty url come from CloudFront. Public images without one go
     * through the API fetch. Private images use the API facade directly. Every success is wrapped
     * in ImageEvent.
     */
    fun loadImageData(
        imageKey: ImageKey,
        publicImages: List<PublicImage>?,
        successCallBack: (ImageMeta) -> Unit,
        failureCallback: (Exception) -> Unit
    )
    {


        val successCallBackInsertion = ImageEvent(this,imageKey,successCallBack)

        if(imageKey.type.isPersistent)
        {
            // Find the first public image that matches the key, or null if none exists
            val publicImageOptional = publicImages?.firstOrNull { it.imageKey == imageKey }


            // An empty url is treated the same as having no public image entry.
            if((publicImageOptional != null) && (publicImageOptional.url.length > 0))
            {

                GlobalScope.launch(Dispatchers.Default) {
                    imageDownloadCoroutine(
                        publicImage = publicImageOptional,
                        onSuccess = successCallBackInsertion,
                        onError = { failure -> failureCallback(IOException("Could not download image $imageKey: $failure")) }
                    )
                }
            }
            else
            {
                val imageEvent = ImageFetchCallback(
                    imageKey,
                    this@ImageRepository,
                    successCallBackInsertion,
                    failureCallback
                )


                GlobalScope.launch(Dispatchers.Default) {
                    fetchImageFromApi(
                        imageService = this@ImageRepository,
                        imageKey = imageKey,
                        imageEvent = imageEvent
                    )
                }
            }

        }
        else
        {
            ImageFetchCallback(imageKey, this, successCallBackInsertion, failureCallback).fetchFromApi()
        }




    }


}
