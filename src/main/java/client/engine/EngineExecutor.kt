package client.engine

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.client.engine.ClientEngineClosedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@OptIn(io.ktor.utils.io.InternalAPI::class)
suspend fun CoroutineScope.runEngine(request: HttpRequestData): Any? {
    // A scope with no Job, or an inactive one, is treated as a closed engine rather than running
    // the request.
    val trackerJob = coroutineContext[Job] ?: throw ClientEngineClosedException()
    if (!trackerJob.isActive) {
        throw ClientEngineClosedException()
    }

    // The receiver scope must also be an HttpClientEngine; any other scope fails this cast.
    return (this as HttpClientEngine).execute(request)
}
