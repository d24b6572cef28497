package ui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding4.ItemParticipantStatsBinding
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * One notification toggle row of the profile setup, over its item binding as bound by
 * ItemParticipantStatsBinding.bind (variant 13: icon, divider, title and toggle in a RelativeLayout).
 */
class ProfileSetupNotificationsRow(val binding: ItemParticipantStatsBinding) {
    val container: RelativeLayout get() = binding.rootView as RelativeLayout
    val icon: ImageView get() = binding.firstView as ImageView
    val divider: View get() = binding.secondView
    val label: TextView get() = binding.thirdView as TextView
    val toggle: SwitchMaterial get() = binding.fourthView as SwitchMaterial
}
