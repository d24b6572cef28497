/*
 * Shows the Veldezo-design screen for picking and submitting an image, sharing all state with the
 * hosting activity through an activity-scoped view model. Arguments give the image type and the
 * design options, and an optional tint colors the image, submit button, loader, title and
 * description. Clear, select and submit clicks go to the view model, with the title and
 * description also opening the picker. The preview image and the error message come back from the
 * view model and are observed for the lifetime of the view.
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
import args.LoginTag
import nu.veldezo.sportid.databinding.FragmentVeldezoImageBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

/**
 * Veldezo variant of the image upload screen; it shares state with the activity's view model.
 */
class VeldezoImageFragment : Fragment(R.layout.fragment_veldezo_image), KoinComponent {
    companion object : LoginTag

    private val binding: FragmentVeldezoImageBinding by viewBinding(FragmentVeldezoImageBinding::bind)
    /**
     * Scoped to the activity, so the activity's observers react to clicks made here.
     */
    val viewModel: TrackingService by activityViewModel()

    private val imageType: `ImageViewModel$Type` by lazy {
        // Fails if the arguments hold no type or a value of another class; the submit label below
        // depends on it.
        requireArguments().getSerializable("type") as `ImageViewModel$Type`
    }
    /**
     * Design options; the optional tint colors the image, the submit button, the loader and the texts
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

            // Here both title and description take the tint, where the Material screen tints only
            // its introduction text.
            binding.title
                .setTextColor(tint)

            binding.description
                .setTextColor(tint)
        }

        binding.clearBtn.setOnClickListener { viewModel.clearImage() }
        binding.selectBtn.setOnClickListener { viewModel.onSelectClicked() }
        binding.submitBtn.also { btn ->
            btn.setText(imageType.submit)
            btn.setOnClickListener { viewModel.onSubmitClicked() }
        }

        // Title and description open the picker just as the select button does.
        binding.title.setOnClickListener { viewModel.onSelectClicked() }
        binding.description.setOnClickListener { viewModel.onSelectClicked() }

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
