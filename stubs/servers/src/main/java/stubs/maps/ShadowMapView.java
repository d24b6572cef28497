package stubs.maps;

import android.os.Bundle;
import android.os.Looper;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Map;
import java.util.WeakHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stands in for the map renderer of Google Play services behind play-services-maps' {@code MapView}
 * (its {@code onCreate} and {@code getMapAsync}), as {@link ShadowSupportMapFragment} does for the
 * fragment: Play services is not on these hosts. This Robolectric shadow (registered in
 * src/test/resources/robolectric.properties) leaves the view a plain map area, where the real one
 * shows that the app won't run without Google Play services, and hands the app's callback, on the main
 * thread, a real {@code GoogleMap} over a {@link MapRenderer}, one per view; nothing is painted. It
 * extends Robolectric's shadow of the view's base class, as Robolectric requires of a view's shadow.
 */
@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {

    private static final Map<MapView, MapRenderer> RENDERERS = new WeakHashMap<>();

    @RealObject
    private MapView view;

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        ShadowSupportMapFragment.plainMapArea(view);
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (callback == null) throw new NullPointerException("callback must not be null.");
        MapRenderer renderer = rendererOf(view);
        renderer.post(() -> callback.onMapReady(renderer.googleMap()));
    }

    /** The map's view is destroyed: its map calls the app back no more. */
    @Implementation
    protected void onDestroy() {
        synchronized (ShadowMapView.class) {
            MapRenderer renderer = RENDERERS.remove(view);
            if (renderer != null) renderer.destroy();
        }
    }

    /** The renderer of [view]'s map (made on the first call). */
    public static synchronized MapRenderer rendererOf(MapView view) {
        return RENDERERS.computeIfAbsent(view, v -> MapRenderer.create());
    }

    @Resetter
    public static synchronized void reset() {
        RENDERERS.clear();
    }
}
