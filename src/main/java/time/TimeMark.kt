package time

/** A point in time read from a time source (see [ValueTimeMark]). */
interface TimeMark
