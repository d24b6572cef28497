package stubs.maps;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import java.util.Map;
import java.util.WeakHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the map renderer of Google Play services behind play-services-maps'
 * {@code SupportMapFragment.getMapAsync}: Play services is not on these hosts, so the real fragment
 * never gets its map delegate and never calls back. This Robolectric shadow (registered in
 * src/test/resources/robolectric.properties, so the start command and the tests use it) hands the
 * app's callback, on the main thread as Play services does, a real {@code GoogleMap} over a
 * {@link MapRenderer}, one per fragment, which keeps what the app draws; nothing is painted.
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    private static final Map<SupportMapFragment, MapRenderer> RENDERERS = new WeakHashMap<>();

    @org.robolectric.annotation.RealObject
    private SupportMapFragment fragment;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync must be called on the main thread.");
        }
        if (callback == null) throw new NullPointerException("callback must not be null.");
        MapRenderer renderer = rendererOf(fragment);
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(renderer.googleMap()));
    }

    /** The renderer of [fragment]'s map (made on the first call). */
    public static synchronized MapRenderer rendererOf(SupportMapFragment fragment) {
        return RENDERERS.computeIfAbsent(fragment, f -> MapRenderer.create());
    }

    @Resetter
    public static synchronized void reset() {
        RENDERERS.clear();
        MapRenderer.reset();
    }
}
