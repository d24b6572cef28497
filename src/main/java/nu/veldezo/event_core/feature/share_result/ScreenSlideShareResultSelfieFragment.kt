/*
 * Pager page that shows a map with an overlay image and, when a request is posted under
 * "requestKey", shares a snapshot built from both. loadMap runs in lifecycleScope and waits first
 * for the map object and then for the map to finish loading. It then locks gestures and clicks,
 * and only after that stores the map in selfieMap, so shareSelfie does nothing until those steps
 * are done. The loading and race LiveData toggle the progress views.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.databinding.FragmentShareResultSelfiePageBinding
import extensions.viewBinding
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.shareresult.EventOverviewViewModel
import app.shareresult.SelfieFragmentCallbacks
import app.shareresult.saveBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.q1_2
import theme.getTextColor

class ScreenSlideShareResultSelfieFragment : Fragment() {
    val viewModel: EventOverviewViewModel by activityViewModels()
    /**
     * The trailing block clears selfieMap, after which shareSelfie returns at once.
     */
    val binding by viewBinding(FragmentShareResultSelfiePageBinding::bind) {
        selfieMap = null
    }

    var selfieMap: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_share_result_selfie_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.raceLoader.indeterminateTintList = getTextColor()

        viewModel.loading.observe(viewLifecycleOwner) { SelfieFragmentCallbacks(this, 1)(it) }

        viewModel.race.observe(viewLifecycleOwner, Observer {
            // Any race emission, null included, hides the race loader.
            binding.raceLoader.isGone = true
        })

        lifecycleScope.launch {
            loadMap()
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "requestKey",
            viewLifecycleOwner
        ) { _, bundle ->
            shareSelfie()
        }
    }

    suspend fun loadMap() {
        val mapFragment = binding.map.getFragment<SupportMapFragment>()
        // getMapAsync hands the map to its callback, which resumes this coroutine; if
        // lifecycleScope is cancelled, the wait stops.
        val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
            mapFragment.getMapAsync { continuation.resume(it) }
        }

        // Wait until the map has finished loading
        suspendCoroutine<Unit> { continuation ->
            map.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        // The toolbar and all gestures are turned off, and the marker listener returns true to
        // consume marker clicks, so the page stays a static picture.
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.setAllGesturesEnabled(false)
        map.setOnMarkerClickListener { true }
        map.setOnMapClickListener { }

        selfieMap = map

    }

    /**
     * Share request for this page (posted under "requestKey"): a snapshot of the map with the
     * overlay image drawn over it is saved and offered to the share sheet. Before the map has
     * loaded nothing is shared.
     */
    fun shareSelfie() {
        val map = selfieMap ?: return
        val overlay = binding.overlayImage.drawable?.toBitmap()
        val share = SelfieFragmentCallbacks(this, 2)
        // snapshot passes null when it fails, and then nothing is shared. Saving runs in the view
        // model's scope, so it is not tied to this view's lifecycle.
        map.snapshot { snapshot ->
            if (snapshot != null) {
                viewModel.viewModelScope.launch {
                    viewModel.saveBitmap(q1_2.r(snapshot, overlay)) { uri -> share(uri) }
                }
            }
        }
    }
}
