/*
 * Suspending request that scrolls a child's bounds into view. It returns at once for content that
 * is already visible or has no bounds. Otherwise it queues a BringIntoViewRequest in the
 * responder's request queue and starts the responder's animation if none is running. The caller
 * stays suspended until the request's continuation is resumed or cancelled.
 */
package scroll

import V0.Rect

import androidx.compose.ui.node.NodeCoordinator

import app.actions.RequestCancellationHandler

import m0.BringIntoViewRequest

import app.provider.ProviderSupplier

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class BringIntoViewLambda(
    val node: DateViewHolder,
    val coordinates: NodeCoordinator,
    val provider: ProviderSupplier,
)
{
    suspend operator fun invoke() {
        val responder = node.responder
        val localRect = LocalRectProvider(node, coordinates, provider)

        val bounds: Rect? = localRect()
        // Null bounds, or bounds already fully visible in the viewport, return at once without
        // suspending.
        if (bounds != null && !responder.isFullyVisible(responder.viewportSize, bounds)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = BringIntoViewRequest(localRect, continuation)
                val boundsProvider = responder.requestQueue
                // Bounds are read again inside the suspension; if they have become null, the
                // continuation resumes right away and nothing is queued.
                val childBounds: Rect? = localRect()

                val viewportRect =
                    if (childBounds == null) {
                        continuation.resume(Unit)
                        return@suspendCancellableCoroutine
                    } else {
                        childBounds
                    }

                // Registered before queueing, so that a cancelled caller's request is passed to
                // the handler together with the queue it sits in.
                continuation.invokeOnCancellation(RequestCancellationHandler(7, boundsProvider, request))

                val oldRequests = boundsProvider.requests
                run enqueue@{
                    // Walks from the newest end, index size - 1, down to 0. Example: a new rect
                    // (0,0,10,10) checked against an older (0,0,100,100) intersects to
                    // (0,0,10,10), which equals the new rect, so the new request is inserted at i
                    // + 1.
                    for (i in (oldRequests.size - 1) downTo 0) {
                        val oldBounds: Rect? = oldRequests.content[i].currentBounds()
                        if (oldBounds != null) {
                            val intersectedRect = viewportRect.intersect(oldBounds)
                            if (intersectedRect == viewportRect) {
                                // The new area lies inside this older one: queue it right after it.
                                oldRequests.add(i + 1, request)
                                return@enqueue
                            }
                            if (intersectedRect != oldBounds) {
                                val cancellationException =
                                    CancellationException(
                                        "bringIntoView call interrupted by a newer, " +
                                                "non-overlapping call"
                                    )
                                for (j in oldRequests.size - 1..i) {
                                    oldRequests.content[i].continuation.cancel(cancellationException)
                                }
                            }
                        }
                    }
                    // Reached only when no older request's bounds contain the new area, so the new
                    // request goes to the front of the queue.
                    oldRequests.add(0, request)
                }

                // Launches the animation only when none is running.
                if (!responder.isAnimationRunning) {
                    responder.launchAnimation()
                }
            }
        }
    }
}
