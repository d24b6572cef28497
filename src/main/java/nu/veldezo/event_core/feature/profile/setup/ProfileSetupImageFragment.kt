package nu.veldezo.event_core.feature.profile.setup

import androidx.core.os.bundleOf
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.d0_2
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.canhub.cropper.CropImageActivity
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import extensions.observeValue
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentProfileSetupImageBinding
import profilesetup.ProfileSetupImageViewModel
import app.profile.setup.ProfileSetupViewModel
import theming.ColorHelper
import x4.k_2

/**
 * Profile setup step for choosing an avatar: each pick source hands a Uri to the cropper, and the
 * crop result goes to this screen's view model.
 */
class ProfileSetupImageFragment : Hilt_ProfileSetupImageFragment() {
    val binding by viewBinding(FragmentProfileSetupImageBinding::bind)
    val viewModel: ProfileSetupImageViewModel by viewModels()
    /**
     * Scoped to the profile setup navigation graph, so every setup step shares this instance and
     * its collected profile state.
     */
    private val sharedViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_navigation)

    /**
     * Launchers are registered as properties because registerForActivityResult must be called
     * before the fragment is created; a non-Uri or null result is ignored, so cancelling a pick
     * never opens the cropper.
     */
    private val imagePickerLauncher = registerForActivityResult(d0_2(3)) { uri ->
        (uri as? Uri)?.let { startCrop(it) }
    }

    private val cameraLauncher = registerForActivityResult(d0_2(6)) { uri ->
        (uri as? Uri)?.let { startCrop(it) }
    }

    private val galleryLauncher = registerForActivityResult(d0_2(1)) { uri ->
        (uri as? Uri)?.let { startCrop(it) }
    }

    private val cropLauncher = registerForActivityResult(d0_2(4)) { result ->
        viewModel.onCropResult(result)
    }

    /**
     * Lazy so the picker is only built when first shown, after the fragment is attached; action4
     * does nothing on purpose.
     */
    private val photoSourcePicker by lazy {
        PhotoSourcePicker(
            this,
            action1 = { galleryLauncher.launch(null) },
            action2 = { cameraLauncher.launch(null) },
            action3 = { imagePickerLauncher.launch("image/*") },
            action4 = {}
        )
    }

    /**
     * Both dialogs are lazy because requireContext() would throw before attachment.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    private val errorDialog by lazy { ErrorDialog(requireContext()) }

    // Opens the cropper with a square aspect ratio for the selected image
    fun startCrop(uri: Uri) {
        val options = k_2()
        options.R = false
        options.P = false
        options.Q = false
        // Aspect ratio 1:1 keeps the avatar square.
        options.n = 1
        options.o = 1
        options.m = true
        options.I = 90
        val context = requireContext()
        // Must run after the options are set and before they are put in the bundle.
        options.a()
        val intent = Intent()
        intent.setClass(context, CropImageActivity::class.java)
        val extras = Bundle()
        // The cropper reads the source and options from this nested bundle under these exact keys,
        // so they must not be renamed.
        extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        extras.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras)
        cropLauncher.launch(intent)
    }

    /**
     * Undoes the black status bar set in onViewCreated, so the next screen does not inherit it.
     */
    override fun onPause() {
        super.onPause()

        // Restore the default status bar color
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Use a dark status bar during onboarding
        requireActivity().window.statusBarColor = Color.BLACK

        // Apply the system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Both top and bottom padding are applied because this layout sits under both system
            // bars.
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Update the title to include the user's name if they've set it
        binding.title.text = viewModel.nameData.value.takeIf { !it.isNullOrEmpty() }?.let {
            // The title check uses nameData, but the text uses profileData's first name, which
            // falls back to an empty string if the profile is still null.
            getString(R.string.profile_setup_avatar_title_selected, viewModel.profileData.value?.firstName ?: "")
        } ?: getString(R.string.profile_setup_avatar_title)

        // Set up click listeners
        binding.cameraButton.setOnClickListener { photoSourcePicker.showPhotoSourcePickerDialog() }
        binding.nextButton.apply {
            setTextColor(ColorHelper.resolve())
            setOnClickListener { viewModel.updateProfile() }
        }

        // Every profile change is pushed into the shared view model so later steps see it.
        viewModel.profileData.observe(viewLifecycleOwner) { profile ->
            sharedViewModel.updateProfile(profile)
        }

        viewModel.loading.observeValue(viewLifecycleOwner) { isLoading ->
            if (isLoading) loadingDialog.show() else loadingDialog.dismiss()
        }

        // Advancing is left to the shared view model, which owns the step order.
        viewModel.navigateNext.observeValue(viewLifecycleOwner) {
            sharedViewModel.nextStep()
        }

        // Next stays disabled until a non-empty name is present.
        viewModel.nameData.observe(viewLifecycleOwner) { name ->
            binding.nextButton.isEnabled = !name.isNullOrEmpty()
        }

        // Observe the selected image
        viewModel.imageData.observe(viewLifecycleOwner) { bitmap ->
            binding.avatarImage.setImageBitmap(bitmap)
        }

        // Observe the avatar upload status
        viewModel.uploadStatus.observe(viewLifecycleOwner) { isUploading ->
            binding.avatarProgress.isVisible = isUploading
        }

        // Observe profile update errors
        viewModel.errors.observe(viewLifecycleOwner) { errorDialog.show(it) }

        // Observe profile visibility settings changes
        viewModel.visibleData.observe(viewLifecycleOwner) { isVisible ->
            sharedViewModel.updateProfileVisibility(isVisible)
        }
    }

    companion object {
        /** A page of the profile setup (ProfileSetupPageAdapter); [isLastPage] goes in as "extra_is_last_page". */
        fun newInstance(isLastPage: Boolean): ProfileSetupImageFragment =
            ProfileSetupImageFragment().apply { arguments = bundleOf("extra_is_last_page" to isLastPage) }
    }
}
