package app.settings

import android.widget.ImageView
import app.binding4.ItemParticipantStatsBinding
import com.google.android.material.switchmaterial.SwitchMaterial

/** The switch row's icon (ItemParticipantStatsBinding.bind puts it in firstView). */
val ItemParticipantStatsBinding.icon: ImageView
    get() = firstView as ImageView

/** The switch row's toggle (ItemParticipantStatsBinding.bind puts it in fourthView). */
val ItemParticipantStatsBinding.switchView: SwitchMaterial
    get() = fourthView as SwitchMaterial
