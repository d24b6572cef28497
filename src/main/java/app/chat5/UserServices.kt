package app.chat5

import app.chat.dao.UserDao
import app.failure.Failure
import app.model2.ImageKey
import app.model2.ImageMeta
import app.model2.User
import event.model.ImageType
import com.garnoro.close.api.facade.UserApiFacade

/**
 * Groups the user DAO, image repository and user API facade for passing as one value.
 */
class UserServices(
        val userDao: UserDao,
        val imageService: ImageRepository,
        val userApiFacade: UserApiFacade,
) {
    /** Loads the profile image of [user]; a user without a profile image time has none to load. */
    fun requestProfile(user: User, onSuccess: (ImageMeta?) -> Unit, onFailure: (Failure) -> Unit) {
        if (user.userProfileImageUpdatedAt == null) return
        imageService.fetchImage(ImageKey(ImageType.USER_PROFILE, user.id), onSuccess) { onFailure(it as? Failure ?: Failure()) }
    }
}
