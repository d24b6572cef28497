package app.chat5


import app.model2.ImageKey
import app.model2.User
import event.model.ImageType
class UpdateUserProfileTask(
    private val repository: UserServices,
    private val profile: User
) {
    suspend operator fun invoke() {
        val userDao = repository.userDao
        val current = userDao.findById(profile.id)
        val imageService = repository.imageService
        val publicId = profile.id
        if (current != null) {
            // The equality check skips database and image work when nothing changed.
            if (current != profile) {
                userDao.update(profile)
                // A changed image timestamp means the cached picture is stale. It is deleted first
                // so downloadIfMissing fetches it again.
                if (current.userProfileImageUpdatedAt != profile.userProfileImageUpdatedAt) {
                    val key = ImageKey(ImageType.USER_PROFILE.name, publicId)
                    imageService.deleteImage(key)
                    imageService.downloadIfMissing(key, null)
                }
            }
        } else {
            // New user: the profile image is fetched only if it is not already cached.
            userDao.insert(profile)
            imageService.downloadIfMissing(ImageKey(ImageType.USER_PROFILE.name, publicId), null)
        }
    }

}
