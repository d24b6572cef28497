package app.calendar

// The events calendar's view model stands under this name too; one class (app.marker.CalendarViewModel).
typealias EventCalendarViewModel = app.marker.CalendarViewModel
