package app.base

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity drawn edge to edge, behind transparent system bars. [systemBarStyle] 0 keeps light
 * bar icons over dark content (the image and video viewers); any other value lets the bars follow
 * the light or dark theme.
 */
open class EdgeToEdgeActivity(private val systemBarStyle: Int) : AppCompatActivity() {

    /** True while the activity is neither finishing nor destroyed, so a fragment may be added. */
    val resumed: Boolean
        get() = !isFinishing && !isDestroyed

    /** True when the activity's content can be shown, as [resumed]. */
    val isContentReady: Boolean
        get() = resumed

    override fun onCreate(savedInstanceState: Bundle?) {
        if (systemBarStyle == 0) {
            enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT))
        } else {
            enableEdgeToEdge()
        }
        super.onCreate(savedInstanceState)
    }
}
