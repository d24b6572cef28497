/*
 * Acts as a launch trampoline: it keeps the system splash screen showing, forwards the launch
 * intent's extras and data to MainActivity, and finishes itself.
 */
package nu.veldezo.event_core.feature.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.feature.main.MainActivity

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen().apply {
            // Always true, so the splash stays up until this activity finishes.
            setKeepOnScreenCondition { true }
        }

        // The splash screen library requires installSplashScreen to run before super.onCreate.
        super.onCreate(savedInstanceState)

        val intentSource: Intent = intent
        val intentTarget = Intent(this, MainActivity::class.java).apply {
            // If MainActivity is already in the task, the activities above it are cleared.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtras(intentSource) // Transfer the Extras
            putExtra("extra_deep_link", intentSource.data) // Transfer the Data as a Parcelable as it may contain a Deep Link
        }

        startActivity(intentTarget)
        // Finishing here removes this activity from the back stack.
        finish()
    }
}
