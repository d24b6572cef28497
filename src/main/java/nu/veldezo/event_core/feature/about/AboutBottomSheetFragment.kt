package nu.veldezo.event_core.feature.about

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import config.ConfigBridge
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAboutBottomSheetBinding
import extensions.viewBinding
import java.time.Year
import javax.inject.Inject

@AndroidEntryPoint
class AboutBottomSheetFragment : Hilt_AboutBottomSheetFragment() {

    private val binding by viewBinding(FragmentAboutBottomSheetBinding::bind)

    @Inject
    lateinit var sportFacebookConfig: ConfigBridge

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the base class ever returns some other Dialog type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            // With skipCollapsed set, dragging the sheet down goes straight from expanded to
            // hidden, with no collapsed step.
            skipCollapsed = true
            // expanded
            state = 3
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // layoutTransition is used without a null check, so contentLayout must carry a
        // LayoutTransition. Turning off parent animation keeps resizes from animating the views
        // above it.
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)

        // The version name goes in the footer, while the title shows the build code.
        binding.footerText.text = getString(R.string.about_version, sportFacebookConfig.versionName)

        binding.titleText.text = getString(R.string.about_build, sportFacebookConfig.versionCode)
        // The year comes from the device clock each time the view is created.
        binding.descriptionText.text =
            getString(R.string.about_copyright, Year.now().value)
    }
}
