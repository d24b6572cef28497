package stubs.maps;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Google Play services map renderer behind play-services-maps' {@code GoogleMap}
 * (its {@code IGoogleMapDelegate}) and behind {@code CameraUpdateFactory} and
 * {@code BitmapDescriptorFactory}, which Play services initialises: Play services is not on these
 * hosts. Nothing is painted; the renderer keeps what the app gives the map -- markers, polylines,
 * circles and polygons (until removed or cleared), the camera moves and the camera position they
 * lead to, map type, style and listeners -- so a run can read what the map was given. Calls it has
 * no state for answer the type's default, as a map that shows nothing would.
 */
public final class MapRenderer implements InvocationHandler {

    private static final List<MapRenderer> ALL = new ArrayList<>();

    private final List<MapShape> shapes = new ArrayList<>();
    private final List<CameraMove> cameraMoves = new ArrayList<>();
    private final Map<String, Object> settings = new HashMap<>();
    private final Map<String, Object> listeners = new HashMap<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int clears;
    private int nextId;
    private GoogleMap googleMap;
    private boolean destroyed;

    /** A renderer with a new map; the camera and bitmap factories are set to this host's stand-ins. */
    static synchronized MapRenderer create() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class,
            (p, m, a) -> ObjectWrapper.wrap(new CameraMove(m.getName(), a == null ? new Object[0] : a))));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi.class,
            (p, m, a) -> ObjectWrapper.wrap(a == null || a.length == 0 ? "default" : a[0])));
        MapRenderer renderer = new MapRenderer();
        renderer.googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, renderer));
        ALL.add(renderer);
        return renderer;
    }

    static synchronized void reset() {
        ALL.clear();
    }

    /** Every renderer made in this run, the latest last. */
    public static synchronized List<MapRenderer> all() {
        return new ArrayList<>(ALL);
    }

    /** The map's view is destroyed: as Play services' map then, it calls the app back no more. */
    void destroy() {
        destroyed = true;
    }

    /** The map the app's callback gets. */
    public GoogleMap googleMap() {
        return googleMap;
    }

    /** The markers on the map now. */
    public List<MapShape> markers() {
        return shown("marker");
    }

    /** The polylines on the map now. */
    public List<MapShape> polylines() {
        return shown("polyline");
    }

    /** The circles on the map now. */
    public List<MapShape> circles() {
        return shown("circle");
    }

    /** The camera updates the app made (moveCamera and animateCamera), in order. */
    public List<CameraMove> cameraMoves() {
        return Collections.unmodifiableList(cameraMoves);
    }

    /** Where the camera is after the app's moves. */
    public CameraPosition camera() {
        return camera;
    }

    /** How often the app cleared the map. */
    public int clears() {
        return clears;
    }

    /** The listener the app set with {@code set<name>} (e.g. "OnMarkerClickListener"), as the map holds it. */
    public Object listener(String name) {
        return listeners.get(name);
    }

    private List<MapShape> shown(String kind) {
        List<MapShape> list = new ArrayList<>();
        for (MapShape shape : shapes) if (shape.kind.equals(kind) && !shape.isRemoved()) list.add(shape);
        return list;
    }

    private Object add(String kind, Object options, Class<?> delegate) {
        MapShape shape = new MapShape(kind, options, kind.charAt(0) + String.valueOf(nextId++));
        shapes.add(shape);
        return proxy(delegate, shape);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        switch (name) {
            case "addMarker":
                return add("marker", args[0], method.getReturnType());
            case "addPolyline":
                return add("polyline", args[0], method.getReturnType());
            case "addCircle":
                return add("circle", args[0], method.getReturnType());
            case "addPolygon":
                return add("polygon", args[0], method.getReturnType());
            case "clear":
                for (MapShape shape : shapes) shape.remove();
                shapes.clear();
                clears++;
                return null;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback": {
                CameraMove move = (CameraMove) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                cameraMoves.add(move);
                camera = move.apply(camera);
                Object callback = args[args.length - 1];
                if (callback instanceof com.google.android.gms.maps.internal.zzd) {
                    post(() -> ((com.google.android.gms.maps.internal.zzd) callback).zzb());
                }
                return null;
            }
            case "getCameraPosition":
                return camera;
            case "setOnMapLoadedCallback":
                listeners.put("OnMapLoadedCallback", args[0]);
                if (args[0] != null) post(() -> ((com.google.android.gms.maps.internal.zzap) args[0]).zzb());
                return null;
            case "getMaxZoomLevel":
                return 21f;
            case "getMinZoomLevel":
                return 2f;
            case "setMapStyle":
            case "setIndoorEnabled":
                settings.put(name.substring(3), args[0]);
                return true;
            case "getUiSettings":
            case "getProjection":
                return proxy(method.getReturnType(), new Settings());
            case "asBinder":
                return null;
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "MapRenderer" + shapes;
            default:
                break;
        }
        if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter") || name.equals("setLocationSource")) {
            listeners.put(name.substring(3), args[0]);
            return null;
        }
        if (name.startsWith("set") && args != null && args.length == 1) {
            settings.put(name.substring(3), args[0]);
            return null;
        }
        if (name.startsWith("get") || name.startsWith("is")) {
            Object value = settings.get(name.substring(name.startsWith("is") ? 2 : 3));
            if (value != null) return value;
        }
        return defaultOf(method.getReturnType());
    }

    /** A callback into the app, which the SDK declares as a remote call. */
    interface AppCall {
        void run() throws android.os.RemoteException;
    }

    /** Calls the app back on the main thread, as Play services does, while the map's view lives. */
    void post(AppCall call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            try {
                call.run();
            } catch (android.os.RemoteException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0.0;
        if (type == long.class) return 0L;
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(MapRenderer.class.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /** The UI settings and projection of the map: they keep what is set and answer it back. */
    private static final class Settings implements InvocationHandler {
        private final Map<String, Object> values = new HashMap<>();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            if (name.startsWith("set") && args != null && args.length == 1) {
                values.put(name.substring(3), args[0]);
                return null;
            }
            if (name.startsWith("is") && values.containsKey(name.substring(2))) return values.get(name.substring(2));
            if (name.equals("hashCode")) return System.identityHashCode(proxy);
            if (name.equals("equals")) return proxy == args[0];
            return defaultOf(method.getReturnType());
        }
    }

    /** A camera update as {@code CameraUpdateFactory} made it: the factory call and its arguments. */
    public static final class CameraMove {
        public final String kind;
        public final List<Object> args;

        CameraMove(String kind, Object[] args) {
            this.kind = kind;
            this.args = Arrays.asList(args);
        }

        CameraPosition apply(CameraPosition from) {
            switch (kind) {
                case "newCameraPosition":
                    return (CameraPosition) args.get(0);
                case "newLatLng":
                    return new CameraPosition((LatLng) args.get(0), from.zoom, from.tilt, from.bearing);
                case "newLatLngZoom":
                    return new CameraPosition((LatLng) args.get(0), (Float) args.get(1), from.tilt, from.bearing);
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize":
                    return new CameraPosition(((LatLngBounds) args.get(0)).getCenter(), from.zoom, from.tilt, from.bearing);
                case "zoomTo":
                    return new CameraPosition(from.target, (Float) args.get(0), from.tilt, from.bearing);
                case "zoomBy":
                case "zoomByWithFocus":
                    return new CameraPosition(from.target, from.zoom + (Float) args.get(0), from.tilt, from.bearing);
                case "zoomIn":
                    return new CameraPosition(from.target, from.zoom + 1, from.tilt, from.bearing);
                case "zoomOut":
                    return new CameraPosition(from.target, from.zoom - 1, from.tilt, from.bearing);
                default:
                    return from;
            }
        }

        @Override
        public String toString() {
            return kind + args;
        }
    }
}
