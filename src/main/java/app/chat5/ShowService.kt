package app.chat5

import com.garnoro.close.api.facade.ShowApiFacade
import app.chat.dao.ShowDao

/**
 * showApiFacade is a plain parameter, so it is not kept as a property.
 */
class ShowService(
    internal val showDao: ShowDao,
    internal val imageService: ImageRepository,
    showApiFacade: ShowApiFacade
)
