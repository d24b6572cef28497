/*
 * Shows a full-screen image of the active event, either its timeline image or its tracking image,
 * as chosen by the navigation argument. While resumed the status bar is transparent and the root
 * is padded by the system bar insets, and on pause the status bar gets the scrim color back. The
 * image follows ActiveEventHolder.activeEvent and is reloaded through Coil each time the event
 * emits a non-null URL of the chosen type.
 */
package nu.veldezo.event_core.feature.image_overlay

import event.ActiveEventHolder
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import coil.Coil
import coil.request.ImageRequest
import imageoverlay.ImageOverlayFragmentArgs
import nav.lazyNavController
import nu.veldezo.event_core.databinding.FragmentImageOverlayBinding
import extensions.viewBinding

@AndroidEntryPoint
class ImageOverlayFragment : Hilt_ImageOverlayFragment() {

    val binding by viewBinding(FragmentImageOverlayBinding::bind) {}

    val navController by lazyNavController(this)

    private val args by navArgs<ImageOverlayFragmentArgs>()

    /**
     * Puts the scrim color back whenever the overlay leaves the foreground, undoing what onResume
     * sets.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window.statusBarColor =
            requireContext().getColor(R.color.status_bar_color_scrim)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = bars.top, bottom = bars.bottom)
            insets
        }

        binding.progress.indeterminateTintList = ActiveEventHolder.primaryColorStateList()

        binding.button.setOnClickListener {
            navController.navigateUp()
        }

        ActiveEventHolder.activeEvent.observe(viewLifecycleOwner) { timelineData ->
            @Suppress("KotlinConstantConditions")
            val current = when (args.initialImageOverlayType) {
                ImageOverlayType.TIMELINE -> timelineData?.imageUrl
                ImageOverlayType.TRACKING -> timelineData?.trackingImageUrl
            } ?: return@observe
            loadImage(current)
        }
    }

    private fun loadImage(imageUrl: String) {
        val image = binding.image
        val imageLoader = Coil.imageLoader(image.context)
        val request = ImageRequest.Builder(image.context)
        request.data(imageUrl)
        request.target(image)
        // The same drawable is used as the placeholder while loading and as the error image.
        request.placeholder(b_2.C(requireContext()))
        request.error(b_2.C(requireContext()))
        // enqueue loads the image asynchronously and sets the result on the target view.
        imageLoader.enqueue(request.build())
    }
}
