package client.engine

import app.engine.EngineCallable
import app.request.HttpRequest
import io.ktor.client.engine.ClientEngineClosedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.runEngine(request: HttpRequest): Any? {
    // A scope with no Job, or an inactive one, is treated as a closed engine rather than running
    // the request.
    val trackerJob = coroutineContext[Job] ?: throw ClientEngineClosedException()
    if (!trackerJob.isActive) {
        throw ClientEngineClosedException()
    }

    // The receiver scope must also be an EngineCallable; any other scope fails this cast.
    return (this as EngineCallable).call(request)
}
