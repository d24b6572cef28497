/*
 * Profile setup page showing whether the general and the live tracking notification channels are
 * enabled. Each resume reads both channels from NotificationManagerCompat into the state holder as
 * a map keyed by channel name. The map observed from notificationSettings binds one row per
 * channel through bindNotificationRow, which tints, checks, enables and dims it. The next button
 * only calls nextStep on the setup view model shared across the profileSetup graph, and its label
 * shows finish when the page was created as the last one.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.core.os.bundleOf
import com.google.android.material.color.MaterialColors

import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.ColorUtils
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import extensions.viewBinding
import app.race.ui.isChannelEnabled
import nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding
import app.profile.setup.ProfileSetupStateHolder
import app.profile.setup.ProfileSetupViewModel
import event.ActiveEventHolder
import ui.ProfileSetupNotificationsRow

class ProfileSetupNotificationsFragment : Hilt_ProfileSetupNotificationsFragment() {
    val binding by viewBinding(FragmentProfileSetupNotificationsBinding::bind)
    private val viewModel: ProfileSetupStateHolder by viewModels()
    private val sharedViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)

    /**
     * When the page was created as the last page, this is treated as the final step and the button
     * reads "finish".
     */
    private val isLastStep by lazy {
        (arguments?.getBoolean("extra_is_last_page") == true)
    }

    /**
     * Reading on every resume picks up channel changes made in the system settings while the page
     * was paused.
     */
    override fun onResume() {
        super.onResume()

        // Update enabled state values from the system notification channels
        val notificationManager = NotificationManagerCompat.from(requireContext())
        // These keys must match the ones looked up in the notificationSettings observer below, or
        // a row reads as disabled.
        viewModel.state.value = mapOf(
            "general" to notificationManager.isChannelEnabled("general"),
            "live_tracking" to notificationManager.isChannelEnabled("live_tracking")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply the system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Unlike the other setup pages, the root takes both the top and the bottom system bar
            // insets.
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // format() with no arguments still runs the text through String.format, so escapes such as
        // %% become a single character.
        binding.title.text = getString(R.string.profile_setup_notifications_title).format()

        binding.nextButton.setText(if (!isLastStep) R.string.general_next else R.string.general_finish)
        binding.nextButton.setOnClickListener { sharedViewModel.nextStep() }

        // A missing key counts as disabled; only the general row shows a divider, since the
        // tracking row comes last.
        viewModel.notificationSettings.observe(viewLifecycleOwner) { settings ->
            bindNotificationRow(
                binding.generalNotifications,
                R.string.profile_setup_notifications_general,
                true,
                settings["general"] == true
            )
            bindNotificationRow(
                binding.liveTrackingNotifications,
                R.string.profile_setup_notifications_tracking,
                false,
                settings["live_tracking"] == true
            )
        }
    }

    companion object {
        /** A page of the profile setup (ProfileSetupPageAdapter); [isLastPage] goes in as "extra_is_last_page". */
        fun newInstance(isLastPage: Boolean): ProfileSetupNotificationsFragment =
            ProfileSetupNotificationsFragment().apply { arguments = bundleOf("extra_is_last_page" to isLastPage) }

    /**
     * Uses nothing from the fragment, only the row's views and the event colors, so it can be
     * called for any row.
     */
    fun bindNotificationRow(
        row: ProfileSetupNotificationsRow,
        @StringRes titleRes: Int,
        showDivider: Boolean,
        enabled: Boolean
    ) {
        val icon = row.icon
        icon.imageTintList = ActiveEventHolder.secondaryColor()

        val toggle = row.toggle
        // ColorStateList takes the first state set that matches, so checked comes first and the
        // negated attribute covers every unchecked state.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        // Thumb colors: color for checked state and unchecked state
        val thumbColors = intArrayOf(
            ActiveEventHolder.primaryColor(),
            MaterialColors.getColor(row.container, R.attr.colorOnBackground)
        )
        toggle.thumbTintList = ColorStateList(states, thumbColors)

        // Track colors: color for checked state and unchecked state
        val trackStates = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        // Alpha 130 of 255 makes the checked track about half as opaque as the thumb's primary
        // color.
        val trackColors = intArrayOf(
            ColorUtils.setAlphaComponent(ActiveEventHolder.primaryColor(), 130),
            row.container.context.getColor(R.color.color_on_background_12)
        )
        toggle.trackTintList = ColorStateList(trackStates, trackColors)

        icon.setImageResource(R.drawable.ic_bell_padded)
        val label = row.label
        label.setText(titleRes)
        toggle.isChecked = enabled
        // Checked and enabled both follow the channel, so a disabled channel shows an unchecked
        // switch that cannot be flipped here.
        toggle.isEnabled = enabled
        row.divider.visibility = if (showDivider) View.VISIBLE else View.GONE

        // Dim the row when the notification channel is disabled
        val alpha = if (enabled) 1.0f else 0.3f
        // Example: a disabled channel gives 0.3f, so icon, label and switch are drawn at 30%
        // opacity; the divider keeps full opacity.
        icon.alpha = alpha
        label.alpha = alpha
        toggle.alpha = alpha
    }
    }
}
