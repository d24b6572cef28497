/*
 * Returns one of two results for the edit-profile fragment, with `kind` choosing which. Kind 0
 * navigates up and returns Unit. Any other kind returns a content Uri for a file named avatar_temp
 * in the activity's cache directory. FileProvider throws IllegalArgumentException if no provider
 * is declared with the authority package name plus ".fileprovider", or if that directory is not
 * configured for it.
 */
package app.editprofile

import androidx.core.content.FileProvider
import com.google.android.gms.internal.measurement.q1_2
import java.io.File
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

class EditProfileProvider(
    val `fragment`: SettingsEditProfileFragment,
    val `kind`: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (`kind`) {
            0 -> {
                val navController = `fragment`.getNavController()
                navController.navigateUp()
                return Unit
            }

            else -> {
                val activity = `fragment`.requireActivity()
                val activityContext = activity
                val imagesDir = activityContext.getCacheDir()
                // Building a File object does not create the file on disk. Only the path is fixed
                // here, for use by the content Uri.
                val file = File(imagesDir, "avatar_temp")
                val context = q1_2.b
                val authority = "${context.getPackageName()}.fileprovider"
                return FileProvider.getUriForFile(context, authority, file)
            }
        }
    }
}
