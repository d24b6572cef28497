package nu.veldezo.event_core.feature.settings.appearance

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.settings.appearance.AppearanceClickListener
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
    val lifecycleHelper = lazyNavController()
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

        // The back button leaves the screen; the appearance field opens the popup of appearances.
        binding.back.apply {
            setOnClickListener(AppearanceClickListener(this@SettingsAppearanceFragment, 0))
        }
        binding.appearance.apply {
            iconTint = getTextPrimaryColor()
            setOnClickListener(AppearanceClickListener(this@SettingsAppearanceFragment, 1))
        }

        // The field follows the stored appearance, so it stays in sync even when the change
        // comes from elsewhere.
        appearanceViewModel.appearanceState.observe(viewLifecycleOwner) { appearance ->
            binding.appearance.setText(appearance.nameRes)
        }
    }
}
