package imageoverlay

import android.os.Bundle
import androidx.navigation.NavArgs
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType

/**
 * Arguments of the full-screen image, as ImageOverlayAction puts them: the overlay type under
 * "type" (required).
 */
data class ImageOverlayFragmentArgs(
    val initialImageOverlayType: ImageOverlayType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageOverlayFragmentArgs {
            bundle.classLoader = ImageOverlayFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val type = bundle.getSerializable("type") as ImageOverlayType?
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            return ImageOverlayFragmentArgs(type)
        }
    }
}
