/*
 * Lets the user enter a pin code for the participant given in the navigation arguments, on an
 * on-screen numpad or by scanning a QR code. The arguments are copied into PinCodeViewModel in
 * onCreate, before the view exists, so the view model already holds participantId and the QR
 * button flag when the view starts observing. Digit and backspace taps go to the view model, which
 * publishes the pin shown, the loading state and scan availability; an error event shakes the
 * numpad and a success event navigates up. Scan results arrive as a fragment result and are passed
 * to the view model.
 */
package nu.veldezo.event_core.feature.pincode

import nav.lazyNavController
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import event.ActiveEventHolder
import app.pincode2.FollowPinCodeClickListener
import app.pincode2.FollowPinCodeFragmentArgs
import app.pincode2.PinCodeViewModel
import app.ui2.UiHelpers
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import extensions.collectIn
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentFollowPinCodeBinding

class FollowPinCodeFragment : Hilt_FollowPinCodeFragment() {

    val binding by viewBinding(FragmentFollowPinCodeBinding::bind)

    val viewModel: PinCodeViewModel by viewModels()
    val navController by lazyNavController()
    private val args: FollowPinCodeFragmentArgs by navArgs()

    val lifecycleHelper = UiHelpers.lifecycleHelper(this)

    /**
     * Loaded in onViewCreated and reused for every error event; it is null until then.
     */
    private var shakeAnimation: Animation? = null

    /**
     * Registering the result listener here rather than in onViewCreated ties it to the fragment,
     * not the view, so it stays in place while the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Receives the result of the QR scanner
        setFragmentResultListener("request_scanned_qr") { _, bundle ->
            viewModel.onScanResult(bundle)
        }

        // Runs on every creation, including recreation, so the argument values overwrite whatever
        // the view model held before.
        viewModel.showQRButton.value = args.showQRButton
        viewModel.participantId = args.participantId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            root.updatePadding(bottom = navigationBars.bottom)
            insets
        }

        // Loaded once per view and started again on each error event.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        binding.progress.indeterminateTintList = ActiveEventHolder.primaryColorStateList()

        binding.navBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // The scan button opens the QR scanner; its result comes back through "request_scanned_qr".
        binding.scan.setOnClickListener(FollowPinCodeClickListener(this, 1))

        binding.numpad.apply {
            backspace.setOnClickListener {
                viewModel.onBackspaceClicked()
            }

            pincodeInfo.setOnClickListener {
                viewModel.onInfoClicked()
            }

            // Looks up the ten digit keys by tag, from digit9 down to digit0; every tag from
            // digit0 to digit9 must be present in digitGrid.
            val digits = (9 downTo 0).map {
                digitGrid.findViewWithTag<TextView>("digit$it")
            }
            digits.forEach { digit ->
                digit.setOnClickListener {
                    // The digit sent is the key's displayed text, not its tag, so each key's label
                    // must be the digit itself.
                    viewModel.onDigitClicked(digit.text.toString())
                }
            }
        }

        // The participant's picture (or initials) and name, as stored when his sheet loaded him.
        viewModel.participantRepository.observeParticipant(args.participantId)
            .observe(viewLifecycleOwner, app.ranking.UiStateObserver(13, this))

        // The progress indicator is shown only while the view model reports loading.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.progress.isVisible = loading
        }

        viewModel.pincode.observe(viewLifecycleOwner) { pincode ->
            binding.pinCode.text = pincode
        }

        // Each error event restarts the shake on the whole numpad.
        viewModel.errorEvents.collectIn(viewLifecycleOwner) {
            binding.numpad.root.startAnimation(shakeAnimation)
        }

        viewModel.isScanAvailable.observe(viewLifecycleOwner) { available ->
            binding.scan.isVisible = available
        }

        // A successful pin entry closes this screen by navigating up.
        viewModel.successEvents.collectIn(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    companion object {
        /** The fragment's delegated properties, as the compiled click listener reads them (binding first). */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(FollowPinCodeFragment::binding)
    }
}
