package nu.veldezo.eventapp

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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
        val stopServers = AppHost.startServers()
        try {
            val controller = AppHost.launch(log = true)
            val root = controller.get().window.decorView
            println("screen ${controller.get().javaClass.name} shows:")
            AppHost.texts(root).forEach { println("  $it") }
            val file = File(System.getProperty("start.screenshot", "target/start-screen.png"))
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.absoluteFile.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot ${file.absolutePath}")
        } finally {
            stopServers()
        }
    }
}
