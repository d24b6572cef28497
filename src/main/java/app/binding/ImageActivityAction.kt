/*
 * Turns a callback value into one of five reactions on an ImageActivity, chosen by kind: showing
 * the avatar dialog, showing a shield message, finishing the activity with the email extra, or
 * storing a picked Uri on the view model. The value's type depends on kind, and a mismatched value
 * fails its cast.
 */
package app.binding

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import app.overlay.DialogButtonListener
import app.overlay.ShieldController
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.sportid.image.ImageActivity

class ImageActivityAction(
    private val activity: ImageActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val b = activity
        when (kind) {
            0 -> {
                value as Boolean
                val d1 = (b.imageArgs.value as AvatarStorage).dialog
                val builder = AlertDialog.Builder(d1.activity, R.style.Theme_Veldezo_AlertDialog)
                val binding = d1.binding
                // The dialog cannot be cancelled, so it closes only through the button listeners
                // below.
                val dialog = builder.setView(binding.root).setCancelable(false).create()
                // Indexes 0 to 4 tell each DialogButtonListener which of the five controls it
                // serves.
                binding.firstButton.setOnClickListener(DialogButtonListener(d1, dialog, 0))
                binding.secondButton.setOnClickListener(DialogButtonListener(d1, dialog, 1))
                binding.thirdButton.setOnClickListener(DialogButtonListener(d1, dialog, 2))
                binding.neutralText.setOnClickListener(DialogButtonListener(d1, dialog, 3))
                binding.secondaryText.setOnClickListener(DialogButtonListener(d1, dialog, 4))
                dialog.show()
            }
            1 -> {
                val intValue = value as Int
                val a = b.shield
                (a.value as ShieldController).showMessageRes(intValue)
                (a.value as ShieldController).slideIn()
            }
            // Finishes only on true; kind 3 finishes whatever Boolean arrives.
            2 -> {
                val booleanValue = value as Boolean
                if (booleanValue) {
                    val intent = Intent()
                    intent.putExtra("extra_email", b.intent.getStringExtra("extra_email"))
                    // -1 is Activity.RESULT_OK, and the caller gets back the same email extra this
                    // activity was started with.
                    b.setResult(-1, intent)
                    b.finish()
                }
            }
            3 -> {
                value as Boolean
                val intent = Intent()
                intent.putExtra("extra_email", b.intent.getStringExtra("extra_email"))
                b.setResult(-1, intent)
                b.finish()
            }
            else -> {
                // Covers kind 4, which ImageActivityProvider hands to AvatarStorage, and any other
                // kind.
                val uri = value as Uri
                b.viewModel.selectedUri.value = uri
            }
        }
    }
}
