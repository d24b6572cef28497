package app.dispatch2

/** A dispatcher that runs blocks in place; CoroutineDispatcher.isDispatchNeeded is false for it. */
abstract class UnconfinedDispatcher : CoroutineDispatcher()
