package app.chat.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.collection.ArrayMap;

/**
 * One function object for two timetable loads; variant 0 loads time slots, any other value loads
 * timetables. The argument must be an ArrayMap.
 */
public final class DaoAction implements Function1 {
    public final int variant;
    public final TimetableDao timetableDao;

    public DaoAction(TimetableDao timetableDao, int i) {
        this.variant = i;
        this.timetableDao = timetableDao;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        TimetableDao timetableDao = this.timetableDao;
        switch (i) {
            case 0:
                ArrayMap uuid = (ArrayMap) obj;
                timetableDao.loadTimeSlotsByTimetableUuid(uuid);
                break;
            default:
                ArrayMap uuid2 = (ArrayMap) obj;
                timetableDao.loadTimetablesByUuid(uuid2);
                break;
        }
        return Unit.INSTANCE;
    }
}
