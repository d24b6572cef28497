package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding4.ItemParticipantStatsBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * A settings switch row (ItemParticipantStatsBinding.bind: icon, divider, title, toggle). Only a
 * change by the user reaches [onToggle]; setting the bound value does not.
 */
abstract class SettingsSwitchViewHolder(
    private val binding: ItemParticipantStatsBinding,
    private val onToggle: (SettingsSwitchAction, Boolean) -> Unit,
) : SettingsViewHolder(binding) {

    protected fun bindSwitch(iconResId: Int?, checked: Boolean, action: SettingsSwitchAction, advanced: Boolean) {
        val icon = binding.firstView as ImageView
        if (iconResId != null) {
            icon.setImageResource(iconResId)
            icon.imageTintList = ActiveEventHolder.primaryColorStateList()
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
        (binding.thirdView as TextView).setText(action.titleRes)
        val toggle = binding.fourthView as SwitchMaterial
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = checked
        toggle.setOnCheckedChangeListener { _, isChecked -> onToggle(action, isChecked) }
        binding.secondView.visibility = if (advanced) View.VISIBLE else View.INVISIBLE
    }
}
