package nu.veldezo.eventapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.servers.chat.ChatServer
import stubs.servers.events.EventApiServer
import stubs.servers.sportid.SignInServer
import stubs.servers.weather.WeatherServer

/**
 * The README's start command: the host's part of starting the app, with Robolectric as the host.
 * Not a test (surefire runs it only when named: `-Dtest=AppLauncher`). It starts the stand-in
 * servers of stubs/ and points the app's base-URL settings at them, launches the activity that the
 * manifest names for the launcher intent (in the manifest's application), follows the activity
 * that it starts, and prints the texts that the screen shows and saves a screenshot
 * (`app/target/start-screen.png`, or the path in `-Dstart.screenshot=`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppLauncher {

    /** Robolectric makes a new EventApplication for each test, which starts Koin: stop it after the test. */
    @org.junit.After
    fun stopTheApplicationsKoin() = org.koin.core.context.stopKoin()

    @Test
    fun start() {
        val servers = listOf(
            EventApiServer().start().applyToSystemProperties().let { it::stop },
            SignInServer().start().applyToSystemProperties().let { it::stop },
            WeatherServer().start().applyToSystemProperties().let { it::stop },
            ChatServer("local-chat-token", 8491).start().applyToSystemProperties().let { it::stop },
        )
        try {
            val context = RuntimeEnvironment.getApplication()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val launcher = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
            var controller = launchActivity(Intent(launch).setClassName(context, launcher))
            println("started ${context.javaClass.name}, launcher $launcher")
            while (true) {
                val next = shadowOf(context).nextStartedActivity ?: break
                if (next.component == null) {
                    // An intent for another app (no class of this one): the host has nothing to show.
                    println("-> outside the app: ${next.action} ${next.data ?: ""}")
                    continue
                }
                println("-> ${next.component?.className}")
                controller = launchActivity(next)
            }
            settle()
            val root = controller.get().window.decorView
            println("screen ${controller.get().javaClass.name} shows:")
            texts(root).forEach { println("  $it") }
            val file = File(System.getProperty("start.screenshot", "target/start-screen.png"))
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.absoluteFile.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot ${file.absolutePath}")
        } finally {
            servers.forEach { it() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchActivity(intent: Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // An activity that finishes in onCreate (the splash, which forwards at once) is never shown.
        val controller = Robolectric.buildActivity(type, intent).create()
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        return controller.also { settle() }
    }

    /** Lets the app's background work (network on its own threads) come back to the main thread. */
    private fun settle() {
        repeat(30) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
