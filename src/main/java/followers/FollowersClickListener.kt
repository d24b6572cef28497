/*
 * Serves four dialog confirmations from one listener class, chosen by kind. For each kind, target
 * and arg are cast to the types that action needs. Kind 0 removes a follower through
 * FollowersViewModel. Kinds 1 and 2 confirm an event or a participant on StartupViewModel. Any
 * other kind opens an email chooser for feedback. A target or arg of the wrong type for its kind
 * throws ClassCastException on click.
 */
package followers

import app.main.StartupViewModel as ActionsViewModel

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import kotlinx.coroutines.launch

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.followers.FollowersFragment

class FollowersClickListener(private val kind: Int, private val target: Any, private val arg: Any) : DialogInterface.OnClickListener {

    /**
     * The dialog and the clicked button index are ignored; the action depends only on kind.
     */
    override fun onClick(di: DialogInterface, i: Int) {

        val target = target
        val arg = arg

        when (kind) {

            0 -> {
                val followersFragment = target as FollowersFragment
                val model: FollowersViewModel = followersFragment.viewModel
                var followerId: Long = (arg as Follower).id
                // Launched in the view model's scope rather than the dialog's, so the removal
                // keeps running after the dialog closes and ends only when the view model is
                // cleared.
                model.viewModelScope.launch {
                    model.removeFollower(followerId)
                }
            }

            1 -> {
                val model = target as ActionsViewModel
                val event: Event = arg as Event
                model.confirmEvent(event)
            }

            2 -> {
                val model = target as ActionsViewModel
                val participant: Participant = arg as Participant
                model.confirmParticipant(participant)
            }

            else -> {
                val context = arg as Context

                val appName = context.getString(R.string.app_name)


                val subject: String = context.getString(R.string.feedback_suggestion_subject, appName)

                // ACTION_SENDTO with a "mailto:" URI limits the handlers to email apps.
                val intent = Intent(Intent.ACTION_SENDTO)

                intent.setData(Uri.parse("mailto:"))

                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("team@app.example"))

                intent.putExtra(Intent.EXTRA_SUBJECT, subject)

                // trimMargin drops the blank first and last lines and each leading indent up to
                // "|". The body becomes the feedback text followed by two empty lines.
                intent.putExtra(Intent.EXTRA_TEXT, ("\n            |" +
                        context.getString(R.string.feedback_suggestion_content) + "\n            |\n            |\n        ").trimMargin()
                )

                // Wrapping in a chooser makes the user pick an app each time instead of using a
                // default.
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        context.getString(R.string.general_select_app)
                    )
                )
            }
        }
    }

}
