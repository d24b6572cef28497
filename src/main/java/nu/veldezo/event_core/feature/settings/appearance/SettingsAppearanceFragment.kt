package nu.veldezo.event_core.feature.settings.appearance

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.settings.appearance.AppearanceViewModel
import common.getTextPrimaryColor
import dagger.hilt.android.AndroidEntryPoint
import nav.lazyNavController
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.databinding.FragmentSettingsAppearanceBinding
import extensions.viewBinding

/**
 * The appearance is shown here.
 */
@AndroidEntryPoint
class SettingsAppearanceFragment : Hilt_SettingsAppearanceFragment() {

    val binding by viewBinding(FragmentSettingsAppearanceBinding::bind)
    val appearanceViewModel by viewModels<AppearanceViewModel>()
    private val navController by lazyNavController()
    /**
     * The buttons map to the enum by position, so reordering the AppAppearance values swaps which
     * button picks which appearance.
     */
    val appearances = AppAppearance.values()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply edge-to-edge settings
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        // Button A maps to index 0 and button B to index 1, and the same indices drive the
        // selected state below.
        binding.appearanceA.apply {
            setOnClickListener { appearanceViewModel.updateAppearance(appearances[0]) }
        }
        binding.appearanceB.apply {
            iconTint = getTextPrimaryColor()
            setOnClickListener { appearanceViewModel.updateAppearance(appearances[1]) }
        }

        // Selection follows the stored appearance, so the buttons stay in sync even when the
        // change comes from elsewhere.
        appearanceViewModel.appearanceState.observe(viewLifecycleOwner) { appearance ->
            binding.appearanceA.isSelected = appearance == appearances[0]
            binding.appearanceB.isSelected = appearance == appearances[1]
        }
    }
}
