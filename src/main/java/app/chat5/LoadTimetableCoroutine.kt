package app.chat5

import kotlinx.coroutines.CoroutineScope
import app.model2.ChatMessageTimetable
import app.chat3.TimetableFull

class LoadTimetableCoroutine(private val timetableSource: TimetableFull,
                           private val repository: TimetableService,
                           private val chatMessageUuid: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val timetable = timetableSource.timetable
        val storedTimetable = repository.timetableDao.getTimetableFull(timetable.uuid)
        // Insert the timetable, or update it when the stored copy differs
        if (storedTimetable != null) {
            // Relies on structural equality of the full timetable; an identical stored copy skips
            // the write.
            if (storedTimetable != timetableSource) {
                repository.timetableDao.updateTimetableFull(timetableSource)
            }
        } else {
            repository.timetableDao.insertTimetableFull(timetableSource)
        }
        // The link between message and timetable is created only once, so repeated loads add no
        // duplicate junction rows.
        val junction = repository.timetableDao.getChatMessageTimetable(chatMessageUuid, timetable.uuid)
        if (junction == null) {
            repository.timetableDao.insertChatMessageTimetable(ChatMessageTimetable(chatMessageUuid, timetable.uuid))
        }
    }
}
