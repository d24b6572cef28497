package app.chat5

import app.chat.dao.TimetableDao
import com.garnoro.close.api.facade.TimetableApiFacade

/**
 * Only the DAO and the API facade are stored. imageService is accepted but not kept.
 */
class TimetableService(
    val timetableDao: TimetableDao,
    private val timetableApiFacade: TimetableApiFacade,
    imageService: ImageRepository
)
