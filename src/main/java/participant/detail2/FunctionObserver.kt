package participant.detail2

/** The LiveData observer that forwards each value to a function: one class, app.eventfilter's. */
typealias FunctionObserver = app.eventfilter.FunctionObserverAdapter
