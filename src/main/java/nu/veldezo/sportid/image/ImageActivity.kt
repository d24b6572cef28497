package nu.veldezo.sportid.image

import android.os.Bundle
import android.util.TypedValue
import app.registration.BaseActivity
import app.registration.ParcelableIds
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.binding.TrackingService
import nu.veldezo.sportid.SportIdDesign
import app.viewbinding.FragmentContainerTertiaryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created on first use from the main thread only, so no lock is needed.
     */
    private val binding: FragmentContainerTertiaryBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerTertiaryBinding.inflate(layoutInflater)
    }
    val viewModel: TrackingService by viewModel()

    // Options passed in the intent extras
    private val currentImage by lazy { intent.getStringExtra("current_image") }
    val imageRequest by lazy { intent.getStringExtra("request") }
    // The photo options dialog with its result launchers, and the error shield (ImageActivityProvider kinds 1 and 2)
    val imageArgs: Lazy<Any?> = lazy(app.binding.ImageActivityProvider(this, 1))
    val shield: Lazy<Any?> = lazy(app.binding.ImageActivityProvider(this, 2))
    /**
     * Throws if the extra is missing or not this enum type.
     */
    private val imageType by lazy { intent.getSerializableExtra("type") as `ImageViewModel$Type` }
    private val maxFileSize by lazy { intent.getLongExtra("max_file_size", 0L) }
    /**
     * The "design" extra is required; a missing one throws here.
     */
    private val transitionArgs by lazy { intent.getParcelableExtra<ParcelableIds>("design")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set theme based on attribute
        TypedValue()
            .takeIf { theme.resolveAttribute(R.attr.sportIdImageTheme, it, true) }
            .let { it?.resourceId ?: R.style.Theme_SportId_Default }
            .let(::setTheme)

        // The theme is set before the content view so the inflated views use it.
        setContentView(binding.root)

        // Custom enter and exit transitions, only when both are given
        transitionArgs.ids
            ?.takeIf { it.size == 2 }
            ?.let { overridePendingTransition(it[0], it[1]) }

        // Fragments share this activity's view model, so these values must be set before they read
        // them.
        viewModel.imageType = imageType
        viewModel.maxFileSize = maxFileSize
        // The location a location image is for (-1 when the caller gave none).
        viewModel.locationId = app.binding.ImageActivityProvider(this, 4).invoke() as Long

        // Get flavor from theme
        val design = TypedValue()
            .takeIf { theme.resolveAttribute(R.attr.sportIdFlavor, it, true) }
            ?.data
            .let {
                // A missing attribute is treated as 0; any value other than 1 gives the Veldezo
                // design.
                when (it ?: 0) {
                    0 -> SportIdDesign.VELDEZO
                    1 -> SportIdDesign.MATERIAL
                    else -> SportIdDesign.VELDEZO
                }
            }

        // Replace main fragment based on flavor
        when (design) {
            // Each fragment gets the whole intent extras, so it can read "type" and "design"
            // itself.
            SportIdDesign.MATERIAL -> MaterialImageFragment().apply {
                // just copy args
                arguments = intent.extras ?: Bundle.EMPTY
            }
            else -> VeldezoImageFragment().apply {
                // just copy args
                arguments = intent.extras ?: Bundle.EMPTY
            }
        }.let {
            supportFragmentManager.beginTransaction()
                .replace(com.davemorrissey.labs.subscaleview.R.id.content, it)
                .commit()
        }

        viewModel.imageUrl
            .observe(this) {
            }

        viewModel.isUploading
            .observe(this) {
            }

        viewModel.selectedImage
            .observe(this) {
            }

        // The photo dialog's result launchers are registered while the screen is created, as they must be.
        imageArgs.value
        // The select button opens the photo dialog; a failed upload shows its message in the shield.
        viewModel.selectClicks.observe(this) { app.binding.ImageActivityAction(this, 0).invoke(it) }
        viewModel.error.observe(this) { app.binding.ImageActivityAction(this, 1).invoke(it) }

        viewModel.uploadComplete
            .observe(this) {
                if (it) {
                    // The screen closes only once the upload reports completion, because back
                    // navigation is blocked.
                    // The caller learns of the stored upload: RESULT_OK with its e-mail extra (kind 2).
                    app.binding.ImageActivityAction(this, 2).invoke(it)
                    finish()
                }
            }
    }

    // Back navigation is blocked on this screen
    override fun onBackPressed() {}
}
