package app.failure

/**
 * Base of every failure the chat SDK reports to its callers. It is an Exception, so a caller's
 * Throwable or Exception handler takes it as it is.
 */
open class Failure : Exception()
