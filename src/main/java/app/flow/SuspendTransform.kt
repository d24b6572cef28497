package app.flow

/**
 * A suspending one-argument step of a flow pipeline: takes a value and returns its result (Java
 * implementations see it as `Object invoke(Object, Continuation)`).
 */
fun interface SuspendTransform {
    suspend fun invoke(value: Any?): Any?
}
