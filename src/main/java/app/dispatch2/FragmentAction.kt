package app.dispatch2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.nav.ShareResultAction
import app.navigation.navigateSafe
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment

/** A click action of a fragment's view; [kind] 7 opens the share screen for the race finish dialog's participant. */
class FragmentAction(@JvmField val kind: Int, @JvmField val target: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> {
                val f = target as IxlaViaDialogFragment
                val participantId = f.viewModel.result.value ?: return
                f.findNavController().navigateSafe(ShareResultAction(participantId))
            }
        }
    }
}
