/*
 * Pairs a response value with the TypeInfo describing the type it's expected to have.
 */
package app.http2

import io.ktor.util.reflect.TypeInfo

data class HttpResponseContainer(
    val expectedType: TypeInfo,
    val response: Any,
)
