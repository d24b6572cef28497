package nu.veldezo.event_core.feature.settings.editprofile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.editprofile.EditProfileActionHandler
import app.editprofile.EditProfileProvider
import app.editprofile.EditProfileResultHandler
import app.editprofile.ProfileEditViewModel
import app.layouts.SettingsEditProfileViewBinding
import app.main.StartupViewModel
import app.ranking.UiStateObserver
import app.settings.SettingsAdapter
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding

/**
 * Edit profile page: the list of profile fields, each row leading to its own edit page, plus the
 * avatar (camera or gallery, then the cropper) and the account removal.
 */
@AndroidEntryPoint
class SettingsEditProfileFragment : Hilt_SettingsEditProfileFragment() {

    /** Kind 1 of the action handler drops the list adapter when the view is destroyed. */
    val binding by viewBinding(SettingsEditProfileViewBinding::bind, EditProfileActionHandler(this, 1))

    /** Shared with the edit profile pages through the edit_profile_graph scope. */
    val profileViewModel: Lazy<ProfileEditViewModel> = hiltNavGraphViewModels(R.id.edit_profile_graph)

    /** The file provider uri the camera writes the new avatar to. */
    val lazyState: Lazy<Uri> = lazy { EditProfileProvider(this, 1).invoke() as Uri }

    var adapter: SettingsAdapter? = null

    /** The signed-in profile the list shows (UiStateObserver kind 1 builds its rows). */
    private val sharedViewModel by activityViewModels<StartupViewModel>()

    @JvmField
    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { EditProfileResultHandler(this, 1).onActivityResult(it) }

    @JvmField
    val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { EditProfileResultHandler(this, 2).onActivityResult(it) }

    @JvmField
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { EditProfileResultHandler(this, 3).onActivityResult(it) }

    val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { EditProfileResultHandler(this, 4).onActivityResult(it) }

    fun getNavController(): NavController = findNavController()

    /** Opens the cropper on [uri] with a square aspect ratio. */
    fun startCrop(uri: Uri) {
        val options = CropImageOptions()
        options.fixAspectRatio = true
        options.aspectRatioX = 1
        options.aspectRatioY = 1
        options.outputCompressQuality = 90
        val intent = Intent(requireContext(), CropImageActivity::class.java)
        val extras = Bundle()
        extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        extras.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras)
        cropLauncher.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, EditProfileResultHandler(this, 0))
        binding.back.setOnClickListener { getNavController().navigateUp() }
        profileViewModel.value.loading.observe(viewLifecycleOwner) { EditProfileActionHandler(this, 2).invoke(it) }
        // Built with each view; kind 0 of the action handler opens the tapped row's page.
        adapter = SettingsAdapter(
            onSettingsItemClick = { item -> EditProfileActionHandler(this, 0).invoke(item) },
            onToggleSettingsItem = { _, _ -> },
        )
        binding.recycler.adapter = adapter
        sharedViewModel.profile.observe(viewLifecycleOwner, UiStateObserver(1, this))
    }
}
