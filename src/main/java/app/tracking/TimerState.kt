package app.tracking

/**
 * What the tracking timer shows: a countdown before the start, the running time, or the final
 * time.
 */
internal sealed interface TimerState
