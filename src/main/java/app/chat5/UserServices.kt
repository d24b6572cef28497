package app.chat5

import app.chat.dao.UserDao
import com.garnoro.close.api.facade.UserApiFacade

/**
 * Groups the user DAO, image repository and user API facade for passing as one value.
 */
class UserServices(
        val userDao: UserDao,
        val imageService: ImageRepository,
        val userApiFacade: UserApiFacade,
)
