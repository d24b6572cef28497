/*
 * Shows the Material-design screen for picking and submitting an image, sharing all state with the
 * hosting activity through an activity-scoped view model. It reads the image type and design
 * options from its arguments, tints several views when a tint is given, and passes clear, select
 * and submit clicks to the view model. It shows the preview image and error message the view model
 * publishes, observed for the lifetime of the view.
 */
package nu.veldezo.sportid.image

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.registration.ParcelableIds
import extensions.viewBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.binding.TrackingService
import args.ArgsKey
import nu.veldezo.sportid.databinding.FragmentMaterialImageBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class MaterialImageFragment : Fragment(R.layout.fragment_material_image), KoinComponent {
    companion object : ArgsKey

    private val binding: FragmentMaterialImageBinding by viewBinding(FragmentMaterialImageBinding::bind)
    /**
     * Scoped to the activity, so the fragment and the activity see one instance and the same
     * LiveData.
     */
    val viewModel: TrackingService by activityViewModel()

    val imageType: `ImageViewModel$Type` by lazy {
        // Fails if the arguments hold no type or a value of another class; the activity copies its
        // intent extras in as arguments.
        requireArguments().getSerializable("type") as `ImageViewModel$Type`
    }
    /**
     * Design options; the optional tint colors the image, the submit button, the loader and the text
     */
    private val tintColor: ParcelableIds by lazy {
        // With the !! a missing design argument crashes on first use, which comes at once in
        // onViewCreated.
        requireArguments().getParcelable<ParcelableIds>("design")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set tint for multiple views
        tintColor.id?.let { tint ->
            val color = ColorStateList.valueOf(tint)

            binding.iconContainer
                .imageTintList = color

            binding.submitBtn
                .backgroundTintList = color

            binding.loader
                .indeterminateTintList = color

            binding.introductionText
                .setTextColor(tint)
        }

        binding.clearBtn.setOnClickListener { viewModel.clearImage() }
        binding.submitBtn.also { btn ->
            btn.setText(imageType.submit)
            btn.setOnClickListener { viewModel.onSubmitClicked() }
        }
        // The introduction text acts as a second select button.
        binding.introductionText.setOnClickListener { viewModel.onSelectClicked() }

        binding.selectBtn.setOnClickListener { viewModel.onSelectClicked() }

        viewModel.previewImage
            .observe(viewLifecycleOwner) {
                binding.iconContainer
                    .setImageURI(it)
            }

        viewModel.errorMessage
            .observe(viewLifecycleOwner) {
                binding.errorMessage.apply {
                    text = it.message
                    // The label is hidden whenever the message is null, so a cleared error leaves
                    // no empty space.
                    isVisible = it.message != null
                }
            }
    }
}
