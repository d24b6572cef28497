package app.net

/**
 * A pending request of type [T]; DispatchLambda's kind 3 cancels the coroutine waiting on it once
 * the request completes or fails.
 */
interface RequestHolder<T>
