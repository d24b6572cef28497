// Stand-in for Capturable (dev.shreyaspatil:capturable; not served here): the modifier that lets a
// CaptureController take an image of what a composable draws (the shareable result card).
package dev.shreyaspatil.capturable

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireGraphicsContext
import dev.shreyaspatil.capturable.controller.CaptureController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Marks this composable as the one [controller] captures: it draws through a graphics layer, and
 * each [CaptureController.captureAsync] gets that layer's current content as an image.
 */
fun Modifier.capturable(controller: CaptureController): Modifier = this then CapturableElement(controller)

private data class CapturableElement(val controller: CaptureController) : ModifierNodeElement<CapturableNode>() {
    override fun create(): CapturableNode = CapturableNode(controller)

    override fun update(node: CapturableNode) {
        node.setController(controller)
    }
}

private class CapturableNode(private var controller: CaptureController) : Modifier.Node(), DrawModifierNode {

    /** Holds what the content last drew; present while the node is attached. */
    private var layer: GraphicsLayer? = null
    private var serving: Job? = null

    override fun onAttach() {
        layer = requireGraphicsContext().createGraphicsLayer()
        serveRequests()
    }

    override fun onDetach() {
        // The node's coroutine scope ends with the detach; requests not yet taken wait in the
        // controller for the next attach.
        serving = null
        layer?.let { requireGraphicsContext().releaseGraphicsLayer(it) }
        layer = null
    }

    fun setController(newController: CaptureController) {
        if (newController === controller) return
        controller = newController
        if (isAttached) serveRequests()
    }

    private fun serveRequests() {
        serving?.cancel()
        val requests = controller.requests
        serving = coroutineScope.launch {
            for (request in requests) {
                capture(request)
            }
        }
    }

    private suspend fun capture(request: CompletableDeferred<ImageBitmap>) {
        val current = layer
        if (current == null) {
            request.completeExceptionally(IllegalStateException("The capturable composable is not on screen"))
            return
        }
        try {
            request.complete(current.toImageBitmap())
        } catch (e: CancellationException) {
            request.cancel(e)
            throw e
        } catch (e: Throwable) {
            request.completeExceptionally(e)
        }
    }

    override fun ContentDrawScope.draw() {
        val target = layer
        if (target == null) {
            drawContent()
            return
        }
        target.record { this@draw.drawContent() }
        drawLayer(target)
    }
}
