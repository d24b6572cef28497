package app.chat5

import app.chat3.TimetableFull
import app.failure.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.chat.dao.TimetableDao
import com.garnoro.close.api.facade.TimetableApiFacade

/**
 * Only the DAO and the API facade are stored. imageService is accepted but not kept.
 */
class TimetableService(
    val timetableDao: TimetableDao,
    private val timetableApiFacade: TimetableApiFacade,
    imageService: ImageRepository
) {
    /**
     * Fetches the timetable that came with chat message [chatMessageUuid], stores it on the IO
     * dispatcher (LoadTimetableCoroutine: inserted, or updated when it changed, and linked to the
     * message) and then hands it to [onSuccess]; a failure goes to [onFailure].
     */
    fun getTimetable(chatMessageUuid: String, onSuccess: (TimetableFull) -> Unit, onFailure: (Failure) -> Unit) {
        timetableApiFacade.getTimetable(chatMessageUuid, { timetableFull ->
            GlobalScope.launch(Dispatchers.IO) {
                LoadTimetableCoroutine(timetableFull, this@TimetableService, chatMessageUuid).invoke(this)
                onSuccess(timetableFull)
            }
        }, onFailure)
    }
}
