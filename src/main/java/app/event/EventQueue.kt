package app.event

import app.livedata.ConsumableLiveData

/**
 * A one-shot event stream: each value is handed to an observer once and then cleared. [flags]
 * are [ConsumableLiveData]'s flags.
 */
class EventQueue<T>(flags: Int) : ConsumableLiveData<T>(flags)
