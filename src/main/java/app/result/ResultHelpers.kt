package app.result

import android.util.Log
import app.data.network.Resource
import network.fetchResource
import nu.veldezo.shared.data.network.Status

/**
 * Helpers over the data layer's [Resource]: each is written once here, as an extension and in the
 * call form `f(resource)`, since callers use both.
 */

/** Runs an API call; a failure comes back as an ERROR resource instead of being thrown. */
suspend fun safeApiCall(block: suspend () -> Any?): Resource = fetchResource(block)

/** The data of a successful resource; null for an error. */
fun Resource.dataOrNull(): Any? = if (status == Status.SUCCESS) data else null

/** Property form of [dataOrNull]. */
val Resource.dataOrNull: Any?
    get() = dataOrNull()

@JvmName("dataOrNullOf")
fun dataOrNull(resource: Resource): Any? = resource.dataOrNull()

/** The data of a successful resource; an error gives null, so `unwrap()?.let { }` runs on success only. */
fun Resource.unwrap(): Any? = dataOrNull()

@JvmName("unwrapOf")
fun unwrap(resource: Resource): Any? = resource.unwrap()

/** Logs the error of a failed resource; returns the data of a successful one. */
fun Resource.handleResult(): Any? {
    if (status == Status.ERROR) {
        Log.w("Resource", message ?: error?.message ?: "request failed (${error?.status})")
    }
    return dataOrNull()
}

@JvmName("handleResultOf")
fun handleResult(resource: Resource): Any? = resource.handleResult()
