/*
 * Builds a bug-report email when a dialog button is clicked and opens a chooser of apps that
 * handle mailto: links. The body is built in a StringBuilder in this order: app and device
 * details, an event block only while ActiveEventHolder has an active event, a user block only when
 * a profile was given, and three localized prompts with blank lines for answers.
 */
package app.feedback

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.ui.components.FeedbackPresenter
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import countries.CountryFactory
import event.ActiveEventHolder
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.data.model.Profile

/**
 * profile may be null, and the user block is then left out of the report.
 */
class BugReportClickListener(
    val presenter: FeedbackPresenter,
    val context: Context,
    val profile: Profile?,
) : DialogInterface.OnClickListener {
    /**
     * Neither the dialog nor the which index is read, so every click sends the same report.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("team@feedback.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_report_bug_subject, context.getString(R.string.app_name)))

        // Report body: app and device details, then the active event and the user when present
        val message = StringBuilder(
            """
                |App information 
                |––––––––
                |App Name: ${context.getString(R.string.app_name)} 
                |App Version: 8.2.2
                |App Build: 44689
                |Environment: ${b_2.j("production")} 
                |Device: ${Build.MANUFACTURER}, ${Build.MODEL}
                |System Version: Android SDK ${Build.VERSION.SDK_INT}
                |––––––––––––––––––––––––––––––
        """.trimMargin()
        )

        // Later reads of activeEvent.value still use safe calls. A missing city or start date
        // becomes an empty string, and a missing country falls back to the one CountryFactory
        // returns for a fixed code.
        if (ActiveEventHolder.activeEvent.value != null) {
            message.appendLine()
            message.append(
                """
                |Event: ${ActiveEventHolder.activeEventName()}
                |Event City: ${ActiveEventHolder.activeEvent.value?.city ?: ""}
                |Event Country: ${(ActiveEventHolder.activeEvent.value?.country ?: CountryFactory.fromCode("xx")).name}
                |Event Start Date: ${ActiveEventHolder.activeEvent.value?.dateFrom?.let { it.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) } ?: ""}
                |––––––––––––––––––––––––––––––
        """.trimMargin()
            )
        }

        if (profile != null) {
            message.appendLine()
            message.append(
                """
                |User: ${profile.fullName}
                |Profile ID: ${profile.id}
                |Start Number: ${profile.eventSettings?.startNumber.orEmpty()}
                |––––––––––––––––––––––––––––––
        """.trimMargin()
            )
        }

        // This block is not trimmed here; its margin bars are stripped by the final trimMargin
        // call on the whole text.
        message.append(
            """
                |
                |${context.getString(R.string.feedback_report_bug_screen_question)}
                |
                |
                |${context.getString(R.string.feedback_report_bug_action_question)}
                |
                |
                |${context.getString(R.string.feedback_report_bug_describe_question)}
                |
                |
        """
        )
        // trimMargin also drops the blank last line of the prompts block. Lines already trimmed
        // above have no bar, so they pass through unchanged.
        intent.putExtra(Intent.EXTRA_TEXT, message.toString().trimMargin())

        // ACTION_SENDTO with a mailto: URI limits the chooser to email apps.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.general_select_app)))
    }
}
