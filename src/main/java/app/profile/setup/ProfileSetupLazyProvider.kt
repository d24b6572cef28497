/*
 * Supplies three lazily built values for ProfileSetupImageFragment, chosen by kind and returned as
 * Any, so each caller must cast to the type its kind produces. The three values are the
 * photo-source dialog, a content Uri for a temporary avatar file, and the last-page flag.
 */
package app.profile.setup

import android.content.Context
import androidx.core.content.FileProvider
import app.ui.AlertDialogBuilder
import com.google.android.gms.internal.measurement.q1_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import java.io.File
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

class ProfileSetupLazyProvider(private val fragment: ProfileSetupImageFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val context = fragment.requireContext()
                val builder = AlertDialogBuilder(context)
                builder.setTitle(R.string.photo_alert_dialog_title)
                builder.setMessage(R.string.photo_alert_dialog_message)
                // Take photo and choose from gallery share one listener class and are told apart
                // by its second argument. Cancel gets no listener.
                builder.setPositiveButton(R.string.take_photo, PhotoSourceClickListener(fragment, 0))
                builder.setNeutralButton(context.getString(R.string.choose_from_gallery), PhotoSourceClickListener(fragment, 1))
                builder.setNegativeButton(R.string.cancel)
                return builder.buildDialog()
            }
            1 -> {
                val cacheDir = fragment.requireActivity().cacheDir
                // Every call points at the same avatar_temp file in the cache directory, so each
                // capture written through this Uri replaces the previous file.
                val file = File(cacheDir, "avatar_temp")
                val context: Context = q1_2.b
                    ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            }
            else -> {
                var isLastPage = false
                // Missing arguments and a missing key both give false.
                if (fragment.arguments?.getBoolean("extra_is_last_page", false) == true) {
                    isLastPage = true
                }
                return isLastPage
            }
        }
    }
}
