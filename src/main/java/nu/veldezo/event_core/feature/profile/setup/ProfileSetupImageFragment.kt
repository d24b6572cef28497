package nu.veldezo.event_core.feature.profile.setup

import androidx.core.os.bundleOf
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavBackStackEntry
import coil.load
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import extensions.viewBinding
import navigation.BillingEventService
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.databinding.FragmentProfileSetupImageBinding
import app.profile.setup.ProfileImageCallback
import app.profile.setup.ProfileSetupImageSupplier
import app.profile.setup.ProfileSetupLazyProvider
import app.profile.setup.ProfileSetupTextUpdater
import app.profile.setup.ProfileSetupViewModel
import app.profile.setup.ProfileSetupViewModel3
import app.profile.setup.SimpleViewModelStoreSupplier
import event.ActiveEventHolder as ColorHelper
import viewmodel.createHiltViewModelFactory

/**
 * Profile setup step for choosing an avatar: each pick source hands a Uri to the cropper, and the
 * crop result is uploaded by this screen's view model.
 */
class ProfileSetupImageFragment : Hilt_ProfileSetupImageFragment() {
    val binding by viewBinding(FragmentProfileSetupImageBinding::bind)
    val viewModel: ProfileSetupViewModel by viewModels()
    /**
     * Scoped to the profileSetup back stack entry, so every setup page shares this instance and
     * its page index.
     */
    private val sharedViewModel: ProfileSetupViewModel3 by run {
        val storeOwner = lazy { ProfileSetupImageSupplier(this, 0).invoke() as NavBackStackEntry }
        BillingEventService(
            ProfileSetupViewModel3::class,
            SimpleViewModelStoreSupplier(storeOwner, 0),
            { createHiltViewModelFactory(requireActivity(), storeOwner.value) },
            SimpleViewModelStoreSupplier(storeOwner, 1)
        )
    }
    private val isLastPage by lazy { ProfileSetupLazyProvider(this, 2).invoke() as Boolean }

    /** The cache file a taken photo is written to, shared through the file provider. */
    val imageUri: Uri by lazy { ProfileSetupLazyProvider(this, 1).invoke() as Uri }

    /** The photo source dialog (take a photo or choose from the gallery); built on first use, after attachment. */
    private val photoSourceDialog by lazy { ProfileSetupLazyProvider(this, 0).invoke() as Dialog }

    /**
     * Launchers are registered as properties because registerForActivityResult must be called
     * before the fragment is created; ProfileImageCallback's kind picks the result handling.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { ProfileImageCallback(this, 0).onActivityResult(it) }

    val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { ProfileImageCallback(this, 2).onActivityResult(it) }

    val galleryLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { ProfileImageCallback(this, 3).onActivityResult(it) }

    private val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ProfileImageCallback(this, 4).onActivityResult(it) }

    // Opens the cropper with a square aspect ratio for the selected image
    fun startCrop(uri: Uri) {
        val options = CropImageOptions()
        options.allowCounterRotation = false
        options.allowRotation = false
        options.allowFlipping = false
        // Aspect ratio 1:1 keeps the avatar square.
        options.aspectRatioX = 1
        options.aspectRatioY = 1
        options.fixAspectRatio = true
        options.outputCompressQuality = 90
        val context = requireContext()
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

    override fun onResume() {
        super.onResume()

        // Use a dark status bar again while this page is shown
        requireActivity().window.statusBarColor = Color.BLACK
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Use a dark status bar during onboarding
        requireActivity().window.statusBarColor = Color.BLACK

        // The system bar insets become the content's margins (ProfileImageCallback kind 1)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ProfileImageCallback(this, 1))

        // The texts follow whether an avatar is set
        viewModel.titleText.observe(viewLifecycleOwner, ProfileSetupTextUpdater(this, 0))
        viewModel.descriptionText.observe(viewLifecycleOwner, ProfileSetupTextUpdater(this, 1))
        viewModel.confirmButtonText.observe(viewLifecycleOwner, ProfileSetupTextUpdater(this, 2))
        viewModel.skipButtonText.observe(viewLifecycleOwner, ProfileSetupTextUpdater(this, 3))

        // Without an avatar, confirm picks one and skip goes on; with one, confirm goes on and
        // change picks another.
        binding.addConfirmButton.apply {
            setTextColor(ColorHelper.primaryColor())
            setOnClickListener {
                if (viewModel.imageData.value == null) photoSourceDialog.show() else sharedViewModel.advancePage(isLastPage)
            }
        }
        binding.skipChangeButton.setOnClickListener {
            if (viewModel.imageData.value == null) sharedViewModel.advancePage(isLastPage) else photoSourceDialog.show()
        }

        // The avatar, or the initials while there is none
        viewModel.imageData.observe(viewLifecycleOwner) { avatarUrl ->
            if (avatarUrl != null) binding.image.load(avatarUrl as String)
            binding.initials.isVisible = avatarUrl == null
        }
        viewModel.profileData.observe(viewLifecycleOwner) { profile ->
            binding.initials.text = (profile as Profile?)?.initials ?: ""
        }
    }

    companion object {
        /** A page of the profile setup (ProfileSetupPageAdapter); [isLastPage] goes in as "extra_is_last_page". */
        fun newInstance(isLastPage: Boolean): ProfileSetupImageFragment =
            ProfileSetupImageFragment().apply { arguments = bundleOf("extra_is_last_page" to isLastPage) }
    }
}
