package app.chat5

import com.garnoro.close.api.facade.ShowApiFacade
import app.chat.dao.ShowDao
import app.failure.Failure
import app.model2.ImageKey
import app.model2.ImageMeta
import event.model.ImageType

/**
 * showApiFacade is a plain parameter, so it is not kept as a property.
 */
class ShowService(
    internal val showDao: ShowDao,
    internal val imageService: ImageRepository,
    showApiFacade: ShowApiFacade
) {
    /** The publisher synchronizer over the show store's database, as the factories build it. */
    val synchronizer: PublisherSynchronizer
        get() = PublisherSynchronizer(showDao.__db.getPublisherStoreDao())

    /** Loads the cover image of show [showId]; both callbacks get the image key. */
    fun requestShowCover(showId: Long, onSuccess: (ImageKey, ImageMeta?) -> Unit, onFailure: (ImageKey, Failure) -> Unit) =
        requestShowImage(ImageKey(ImageType.SHOW_COVER, showId), onSuccess, onFailure)

    /** Loads the background image of show [showId]; both callbacks get the image key. */
    fun requestShowBackground(showId: Long, onSuccess: (ImageKey, ImageMeta?) -> Unit, onFailure: (ImageKey, Failure) -> Unit) =
        requestShowImage(ImageKey(ImageType.SHOW_BACKGROUND, showId), onSuccess, onFailure)

    private fun requestShowImage(imageKey: ImageKey, onSuccess: (ImageKey, ImageMeta?) -> Unit, onFailure: (ImageKey, Failure) -> Unit) =
        imageService.fetchImage(imageKey, { onSuccess(imageKey, it) }, { onFailure(imageKey, it as? Failure ?: Failure()) })
}
