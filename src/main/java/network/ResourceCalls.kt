package network

import app.data.network.Resource
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.CancellationException
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import errors.ErrorReporter
import retrofit2.HttpException

private val networkErrorAdapter by lazy { Moshi.Builder().build().adapter(NetworkError::class.java) }

/**
 * Runs an API call and wraps its outcome: SUCCESS with the body, or ERROR with a NetworkError
 * read from the error body ({"message", "errors", "status"}) whose status is the HTTP code; a
 * failure without a response (no connection, timeout) gives status 0. A failure of the server (5xx)
 * is also reported app-wide ([ErrorReporter]): the main screen shows it, or the circuit breaker; the
 * caller handles a refused request (4xx) itself.
 */
suspend fun fetchResource(block: suspend () -> Any?): Resource =
    try {
        Resource(Status.SUCCESS, block(), null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        val error = e.networkError()
        if (error.status >= 500) ErrorReporter.instance.report(error)
        Resource(Status.ERROR, null, error, error.message)
    } catch (e: IOException) {
        Resource(Status.ERROR, null, NetworkError(e.message), e.message)
    }

/**
 * The service's error of a refused call, read from its error body ({"message", "errors",
 * "status"}) with the HTTP code as its status; the HTTP reason phrase when the body has none.
 */
fun HttpException.networkError(): NetworkError {
    val body = try {
        response()?.errorBody()?.string()
    } catch (io: IOException) {
        null
    }
    val parsed = try {
        body?.takeIf { it.isNotBlank() }?.let { networkErrorAdapter.fromJson(it) }
    } catch (ex: Exception) {
        null
    }
    return (parsed ?: NetworkError(message())).copy(status = code())
}
