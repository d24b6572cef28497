package app.ui.selfie

import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class SelfieCameraBinder(
    private val fragment: Fragment,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val listener: (Throwable) -> Unit
) {

    /**
     * Executor on which camera callbacks run.
     */
    val executor: Executor by lazy { ContextCompat.getMainExecutor(fragment.requireContext()) }

    /**
     * Its value is cast to CameraSelector when binding, so any option assigned here must wrap a
     * CameraSelector.
     */
    var selectedCamera: CameraOption = FrontCameraOption.FRONT_CAMERA

    /**
     * Shared across rebinds, so switching camera keeps the same capture use case that click
     * handlers call takePicture on.
     */
    val imageCapture: ImageCapture = ImageCapture.Builder()
        .setTargetResolution(Size(1024, 1024))
        .build()

    private var cameraProviderHolder: ProcessCameraProvider? = null
    private var cameraRef: Camera? = null

    /** The bound camera (torch control, flash unit), null until startCamera has bound one. */
    val camera: Camera? get() = cameraRef

    /** The camera provider once startCamera has it; unbinding it stops the preview. */
    val cameraProvider: ProcessCameraProvider? get() = cameraProviderHolder

    fun startCamera() {
        // Request a CameraProvider for binding camera use cases.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(fragment.requireContext())

        // Build and bind the camera use cases once the CameraProvider is ready.
        cameraProviderFuture.addListener(
            {
                // Any failure, including the cast or a missing camera, is passed to listener
                // instead of crashing the main thread.
                try {
                    val cameraProvider = cameraProviderFuture.get()
                    cameraProviderHolder = cameraProvider
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(previewView.surfaceProvider)
                    // Unbinding first lets startCamera be called again after a camera switch
                    // without binding use cases twice.
                    cameraProvider.unbindAll()
                    cameraRef = cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        selectedCamera.value as CameraSelector,
                        preview,
                        imageCapture
                    )
                } catch (e: Exception) {
                    listener(e)
                }
            },
            executor,
        )
    }
}
