/*
 * Camera screen for taking a selfie with a chosen overlay, previewing it, agreeing and sending it.
 * Camera access, plus external storage below Android 10, is requested when the view is created and
 * checked again on each resume. onResume and the active event's LiveData start the camera only
 * while no image is held, while the permission result starts it whenever camera access is granted.
 * SelfieViewModel.image is the shared state: null means the live camera, and non-null shows the
 * confirmation container, which handleBack clears before it ever leaves. Capture, send, overlay
 * and upload handling go to SelfieClickListener, SelfieFragmentCallback and SelfieLiveDataObserver
 * instances chosen by an integer kind.
 */
package nu.veldezo.event_core.feature.selfie

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import event.ActiveEventHolder
import extensions.observeEvent
import extensions.viewBinding
import nav.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSelfieBinding
import analytics.AnalyticsEvent
import android.graphics.Bitmap
import app.logging.Log2
import app.ui.selfie.OverlayAdapter
import app.ui.selfie.OverlayNameAdapter
import app.ui.selfie.SelfieClickListener
import app.ui.selfie.CheckedChangeListener
import app.ui.selfie.SelfieFragmentCallback
import app.ui.selfie.SelfieLiveDataObserver
import app.ui.selfie.SelfieCameraBinder
import app.ui.selfie.SelfieCameraFactory
import app.ui.selfie.SelfieViewModel
import theme.primaryColorStateList

@AndroidEntryPoint
class SelfieFragment : Hilt_SelfieFragment() {

    val binding by viewBinding(FragmentSelfieBinding::bind)

    val selfieViewModel by viewModels<SelfieViewModel>()
    /**
     * Refers directly to the ActiveEventHolder object rather than getting a view model from a
     * provider; its liveData is observed in onViewCreated.
     */
    private val eventViewModel = ActiveEventHolder

    val navigator = lazyNavController()
    private val navController by navigator

    val pagerAdapter = OverlayAdapter(OverlayAdapter.DIFF_CALLBACK)
    /**
     * Tapping a position in the overlay names row moves the pager to that page; it becomes the
     * overlayRecycler adapter.
     */
    val permissionHelper = OverlayNameAdapter { position ->
        binding.overlayPager.currentItem = position
    }

    /**
     * Registered during construction, since registerForActivityResult must be called before the
     * fragment is created. The result map is ignored: the callback checks camera permission
     * directly, so a denied storage permission alone does not keep the camera off.
     */
    private val requestPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (hasCameraPermission()) {
            cameraController.startCamera()
        }
    }
    /**
     * The factory result is cast to SelfieCameraBinder, and any other type throws
     * ClassCastException on first access.
     */
    val cameraController by lazy { SelfieCameraFactory(this, 0).invoke() as SelfieCameraBinder }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the status bar color to black
        requireActivity().window.statusBarColor = Color.BLACK

        // Back goes through handleBack so that an open preview is dismissed before the screen is
        // popped; tied to this fragment, the callback only acts while the fragment is at least
        // started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Set back on pause because the black color was applied to the activity's window, which
        // outlives this screen.
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
    }

    override fun onResume() {
        super.onResume()
        // Set again because onPause replaced it the last time the screen left the foreground.
        requireActivity().window.statusBarColor = Color.BLACK

        // On API 28 with the camera granted but storage denied, the second branch requests again
        // and the camera stays off; on API 29 and higher the storage check is skipped entirely.
        when {
            // Check for permissions
            hasCameraPermission().not() -> requestMissingPermissions()

            else -> {
                when {
                    // Storage permission is still missing on older Android versions
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED -> {
                        requestMissingPermissions()
                    }

                    // Start the camera while no selfie was taken yet
                    selfieViewModel.image.value == null -> {
                        if (hasCameraPermission()) {
                            cameraController.startCamera()
                        }
                    }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracked every time the view is created, including after returning from the back stack.
        selfieViewModel.analytics.sender.track(AnalyticsEvent("selfie_view"))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.ime())
            root.updatePadding(left = bars.left, right = bars.right, bottom = bars.bottom)
            insets
        }

        // Nothing is launched when every needed permission is already granted.
        requestMissingPermissions()

        // Clicks
        binding.buttonClose.setOnClickListener {
            // Pops straight away, unlike buttonSelfieClose, which first clears an open preview.
            navController.popBackStack()
        }
        binding.buttonSelfieClose.setOnClickListener {
            handleBack()
        }
        binding.buttonCameraFlip.setOnClickListener {
            SelfieClickListener(this, 3).onClick(it)
        }
        binding.buttonCameraTake.setOnClickListener {
            SelfieClickListener(this, 1).onClick(it)
        }

        binding.progressBarTakingPhoto.indeterminateTintList = primaryColorStateList()

        binding.overlayRecycler.adapter = permissionHelper

        // ViewPager
        binding.overlayPager.offscreenPageLimit = 1
        // The selection is read from the adapter's current list at that position, so it follows
        // the last list submitted by the overlays observer.
        binding.overlayPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selfieViewModel.selectedOverlay = pagerAdapter.currentList[position]
            }
        })
        binding.overlayPager.adapter = pagerAdapter

        // Bottom
        binding.layoutBottomContainer.apply {
            // Agree checkbox
            val colorStateList = primaryColorStateList()
            checkboxAgree.backgroundTintList = colorStateList
            // Agreement handling is delegated to CheckedChangeListener kind 0 on this fragment.
            checkboxAgree.setOnCheckedChangeListener(CheckedChangeListener(0, this@SelfieFragment))

            // Send and cancel
            buttonSelfieSend.setOnClickListener {
                SelfieClickListener(this@SelfieFragment, 5).onClick(it)
            }

            buttonSelfieCancel.setIconTint(primaryColorStateList())
            buttonSelfieCancel.setTextColor(primaryColorStateList())
            buttonSelfieCancel.setOnClickListener {
                handleBack()
            }
        }

        // Observe the selfie event status
        eventViewModel.liveData.observe(viewLifecycleOwner) {
            // A change of active event restarts the camera only while no selfie is held, so a
            // preview on screen is not replaced.
            if (selfieViewModel.image.value == null) {
                cameraController.startCamera()
            }
        }
        selfieViewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBarTakingPhoto.isVisible = it
        }

        // Selfie
        selfieViewModel.overlays.observe(viewLifecycleOwner) {
            pagerAdapter.submitList(it)
        }
        // The overlay names row gets the overlays, and the pager the participant for dynamic overlays.
        selfieViewModel.overlaysWithParticipant.observe(viewLifecycleOwner) { SelfieFragmentCallback(3, this).invoke(it) }
        // This container's visibility is what handleBack checks to decide whether back clears the
        // image or leaves the screen.
        selfieViewModel.image.observe(viewLifecycleOwner) {
            binding.layoutBottomContainer.containerSelfieView.isVisible = it != null
        }
        // The taken selfie shows in the confirmation preview over the camera (cleared: the camera again).
        selfieViewModel.image.observe(viewLifecycleOwner) { SelfieFragmentCallback(4, this).invoke(it) }
        // Send (SelfieClickListener kind 5) saves the selfie to a uri, which is uploaded; a finished upload leaves.
        selfieViewModel.shareUri.observe(viewLifecycleOwner, SelfieLiveDataObserver(1, this))
        selfieViewModel.uploaded.observe(viewLifecycleOwner, SelfieLiveDataObserver(2, this))
    }

    fun handleBack() {
        when {
            // Close the selfie preview first
            binding.layoutBottomContainer.containerSelfieView.isVisible -> {
                // Clearing the backing image hides the confirmation container through the image
                // observer, so the next back press pops the screen.
                selfieViewModel._image.value = null
            }
            else -> {
                navController.popBackStack()
            }
        }
    }

    //region Camera
    /**
     * The capture callback of SelfieClickListener kind 1 (which showed the loading overlay): the
     * picture goes to SelfieFragmentCallback kind 6, whose processSelfie mirrors it for the front
     * camera and draws the selected overlay on it before it becomes the view model's image.
     */
    fun onPictureTaken(bitmap: Bitmap) {
        // The loading overlay is hidden before processing begins.
        binding.loadingOverlay.isVisible = false
        SelfieFragmentCallback(6, this).invoke(bitmap)
    }

    /** The camera binder's error listener (SelfieCameraFactory kind 0). */
    fun onCameraError(error: Throwable) {
        // The Throwable is wrapped in an Exception for logging only; the screen stays open.
        Log2.e(Exception(error), "Camera could not be started")
    }

    /**
     * Checked fresh on every call, because the user can revoke the permission while the screen is
     * paused.
     */
    fun hasCameraPermission() = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun requestMissingPermissions() {
        // Holds only the permissions not yet granted: on API 28 with neither granted it holds
        // CAMERA then WRITE_EXTERNAL_STORAGE, and on API 29 and higher at most CAMERA.
        val missingPermissions = mutableListOf<String>()
        if (hasCameraPermission().not()) {
            missingPermissions += Manifest.permission.CAMERA
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            missingPermissions += Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

        // Request the missing permissions
        if (missingPermissions.isNotEmpty()) {
            requestPermissions.launch(missingPermissions.toTypedArray())
        }
    }
    //endregion
}
