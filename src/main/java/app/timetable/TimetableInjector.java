package app.timetable;

/**
 * Hilt injector entry for TimetableFragment: the fragment component implements it, and the fragment's Hilt
 * base casts its generated component to it on first attach.
 */
public interface TimetableInjector {
}
