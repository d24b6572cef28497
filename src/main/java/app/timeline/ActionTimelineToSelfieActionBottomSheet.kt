package app.timeline

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Directions from the timeline to the selfie action sheet, with the arguments under the names
 * SelfieActionBottomSheetFragmentArgs reads ("imageUrl", "selfieId").
 */
data class ActionTimelineToSelfieActionBottomSheet(
    val imageUrl: String,
    val selfieId: Long,
) : NavDirections {
    override val actionId: Int = R.id.action_timeline_to_selfieActionBottomSheetFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("imageUrl", imageUrl)
            putLong("selfieId", selfieId)
        }
}
