package app.failure

/**
 * The device or the chat API could not be reached.
 */
class OfflineFailure : Failure()
