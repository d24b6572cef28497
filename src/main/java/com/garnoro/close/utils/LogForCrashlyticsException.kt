/*
 * Unchecked exception with a message; the one-argument constructor sets no cause.
 */
package com.garnoro.close.utils

class LogForCrashlyticsException : RuntimeException {
    constructor(message: String) : super(message, null)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
