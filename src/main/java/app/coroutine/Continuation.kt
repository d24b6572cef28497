/*
 * Receives a result through resumeWith, typed only as Any?, and exposes the Collector context it
 * runs under.
 */
package app.coroutine

interface Continuation<in T> {
    val context: Collector

    fun resumeWith(result: Any?)
}
