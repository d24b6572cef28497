/*
 * Shows a camera QR scanner. When the view is created it checks the camera permission and then
 * does one of three things: starts a decode, shows a rationale dialog, or launches the system
 * permission request. The scanner is paused and resumed with the fragment, and the status bar
 * stays black while the screen is shown. Loading, participant results and one-shot errors come
 * from ScanQrViewModel and are observed against the view lifecycle.
 */
package nu.veldezo.event_core.feature.qr

import app.dispatch2.FragmentBindingCleanup
import Bf.EventCallback
import app.ranking.ForwardingObserver
import app.util.ColorResolver
import app.ui.AlertDialogBuilder
import event.ActiveEventHolder
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import feature.ui.ClickHandler
import app.ui2.UiHelpers
import app.purchase2.ObserverAdapter
import app.ui.components.QrCodeCallback
import profile.ProfileSetupCallback
import scanqr.ScanQrBindingFunction
import scanqr.ScanQrDialogListener
import scanqr.ScanQrInsetsListener
import scanqr.ScanQrViewModel

class ScanQrFragment : Hilt_ScanQrFragment() {

    val binding by ColorResolver.viewBinding(this, ScanQrBindingFunction.BINDER, FragmentBindingCleanup(22))
    val viewModel: ScanQrViewModel by viewModels()
    val permissions = UiHelpers.lazyController(this)
    /**
     * A getter, so it reads permissions.value on each access rather than once at construction.
     */
    val navController get() = permissions.value

    // Request for camera permissions
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ScanQrInsetsListener(this))

    override fun onPause() {
        super.onPause()
        // Stops the camera while the screen is not in front, and onResume restarts it, so the two
        // calls stay paired.
        binding.scanner.pause()

        // Reset statusbar color
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
    }

    override fun onResume() {
        super.onResume()
        binding.scanner.resume()
        requireActivity().window.statusBarColor = Color.BLACK
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set here as well as in onResume, so the bar is black from the moment the view exists.
        requireActivity().window.statusBarColor = Color.BLACK

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ScanQrInsetsListener(this))

        if (!UiHelpers.hasCameraPermission(this)) {
            // Show the user a rationale if the user denied the permissions previously
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                val context = requireContext()
                val drawable = R.drawable.ic_signal
                AlertDialogBuilder(context).apply {
                    setIcon(drawable, null)
                    setTitle(R.string.qr_code_camera_permission_rationale_title)
                    setMessage(R.string.qr_code_permission_rationale_message)
                    // Both buttons use one listener class, told apart by the 0 and 1 passed in.
                    setPositiveButton(R.string.gps_tracking_permission_rationale_grant, ScanQrDialogListener(this@ScanQrFragment, 0))
                    setNegativeButton(R.string.general_cancel, ScanQrDialogListener(this@ScanQrFragment, 1))
                }.show()
            }
            // If this is not the case, just request the permissions
            else {
                permissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
        // If the user granted the permissions, set up the barcode scanner
        else {
            // Asks the scanner for a decode reported to QrCodeCallback; this branch only starts it
            // when the permission is already held at view creation.
            binding.scanner.decodeSingle(QrCodeCallback(this))
        }

        binding.loadingIndicator.indeterminateTintList = ActiveEventHolder.primaryColorStateList()

        binding.back.setOnClickListener(ClickHandler(9, this))

        viewModel.loading.observe(viewLifecycleOwner, ObserverAdapter(ProfileSetupCallback(11, this), 8))

        viewModel.participantResult.observe(viewLifecycleOwner, ForwardingObserver(28, this))
        ColorResolver.observeEvent(viewModel.errorEvent, viewLifecycleOwner, EventCallback(23, this))
    }
}
