package nu.veldezo.sportid.successmodal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import app.registration.BaseActivity
import app.registration.ParcelableIds
import app.successmodal.SuccessModalExtras
import app.viewbinding.CoordinatorImageBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Confirmation screen of the sign-in module: an icon, a title and a description from the intent
 * extras; it closes on the close button, or by itself unless "close_automatically" is false.
 */
class SuccessModalActivity : BaseActivity() {
    companion object {
        @JvmField
        var initMarker = 0

        /** How long the modal stays up before it closes by itself. */
        const val AUTO_CLOSE_DELAY_MS = 3000L
    }

    private val binding: CoordinatorImageBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_success_modal, null, false)
        CoordinatorImageBinding(
            view as CoordinatorLayout,
            view.findViewById<ImageButton>(R.id.close_image_button),
            view.findViewById<TextView>(R.id.description_text_view),
            view.findViewById<ImageView>(R.id.icon_background_image_view),
            view.findViewById<ImageView>(R.id.icon_foreground_image_view),
            view.findViewById<TextView>(R.id.title_text_view),
        )
    }

    private val customization by lazy { SuccessModalExtras(this, 0).invoke() as ParcelableIds }
    private val icon by lazy { SuccessModalExtras(this, 1).invoke() as Int? }
    private val title by lazy { SuccessModalExtras(this, 2).invoke() as Int? }
    private val description by lazy { SuccessModalExtras(this, 3).invoke() as Int? }
    private val closeAutomatically by lazy { SuccessModalExtras(this, 4).invoke() as Boolean }

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Custom enter and exit transitions, only when both are given
        customization.ids
            ?.takeIf { it.size == 2 }
            ?.let { overridePendingTransition(it[0], it[1]) }

        icon?.let { binding.secondaryImage.setImageResource(it) }
        binding.secondaryImage.isVisible = icon != null
        title?.let { binding.subtitleText.setText(it) }
        binding.subtitleText.isVisible = title != null
        description?.let { binding.titleText.setText(it) }
        binding.titleText.isVisible = description != null

        binding.backButton.setOnClickListener { finish() }

        if (closeAutomatically) {
            handler.postDelayed({ if (!isFinishing) finish() }, AUTO_CLOSE_DELAY_MS)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
