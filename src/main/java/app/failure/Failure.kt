package app.failure

/**
 * Base of every failure the chat SDK reports to its callers.
 */
open class Failure
