package app.chat3


import app.model2.TimetableTimeSlot
import app.model2.Timetable

/**
 * A timetable with its time slots, which start empty; the timetable must be assigned before
 * equals, hashCode or toString.
 */
class TimetableFull {
    lateinit var timetable: Timetable
    var timeSlots: MutableList<TimetableTimeSlot> = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimetableFull

        if (timetable != other.timetable) return false
        // Time slots are compared in order, so the same slots sorted differently are unequal.
        if (timeSlots != other.timeSlots) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timetable.hashCode()
        result = 31 * result + timeSlots.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimetableFull(timetable=$timetable, timeSlots=$timeSlots)"
    }
}
