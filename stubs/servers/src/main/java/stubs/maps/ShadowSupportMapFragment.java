package stubs.maps;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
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
 * {@link MapRenderer}, one per fragment, which keeps what the app draws; nothing is painted. Its view is
 * a plain map area, where the real one shows that the app won't run without Google Play services.
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    private static final Map<SupportMapFragment, MapRenderer> RENDERERS = new WeakHashMap<>();

    @org.robolectric.annotation.RealObject
    private SupportMapFragment fragment;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map lives as long as this view: once the view is destroyed it calls the app back no more,
        // and a new view of the fragment gets a new map.
        MapRenderer renderer = rendererOf(fragment);
        fragment.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) destroy(fragment, renderer);
        });
        FrameLayout area = new FrameLayout(inflater.getContext());
        area.setClickable(true);
        return plainMapArea(area);
    }

    /** [area] as a map shows before it is drawn: an empty area in the map's land colour. */
    static FrameLayout plainMapArea(FrameLayout area) {
        area.setBackgroundColor(0xFFE8E8E8);
        return area;
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync must be called on the main thread.");
        }
        if (callback == null) throw new NullPointerException("callback must not be null.");
        MapRenderer renderer = rendererOf(fragment);
        renderer.post(() -> callback.onMapReady(renderer.googleMap()));
    }

    private static synchronized void destroy(SupportMapFragment fragment, MapRenderer renderer) {
        renderer.destroy();
        RENDERERS.remove(fragment, renderer);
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
