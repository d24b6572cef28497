package stubs.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Play services side of one thing drawn on a map (the delegate behind
 * play-services-maps' {@code Marker}, {@code Polyline}, {@code Circle}, {@code Polygon}; part of the
 * {@link MapRenderer} stand-in): it keeps the options the app added it with and what the app sets on it
 * afterwards, and answers the getters from them. The delegate's method names are the SDK's
 * obfuscated ones; the tables below pair them with the public wrapper's members that call them.
 */
public final class MapShape implements InvocationHandler {

    // "delegate method=operation:property", taken from the calls of the public wrapper classes.
    private static final Map<String, String> MARKER = table(
        "zzj=get:position zzw=set:position zzi=getTag zzz=setTag zzk=id zzl=get:snippet zzy=set:snippet"
            + " zzm=get:title zzA=set:title zzo=remove zzg=hash zzE=equals zzB=set:visible zzI=get:visible"
            + " zzt=setIcon zzd=get:alpha zzp=set:alpha zze=get:rotation zzx=set:rotation zzf=get:zIndex"
            + " zzC=set:zIndex zzD=show zzn=hide zzH=get:infoWindowShown zzr=set:draggable zzF=get:draggable"
            + " zzs=set:flat zzG=get:flat");
    private static final Map<String, String> POLYLINE = table(
        "zzn=get:points zzw=set:points zzf=get:color zzr=set:color zzd=get:width zzB=set:width zzi=getTag"
            + " zzz=setTag zzl=id zzp=remove zzh=hash zzD=equals zzA=set:visible zzG=get:visible zze=get:zIndex"
            + " zzC=set:zIndex zzm=get:pattern zzv=set:pattern zzq=set:clickable zzE=get:clickable"
            + " zzt=set:geodesic zzF=get:geodesic");
    private static final Map<String, String> CIRCLE = table(
        "zzk=get:center zzo=set:center zzd=get:radius zzr=set:radius zzj=getTag zzv=setTag zzl=id zzn=remove"
            + " zzi=hash zzy=equals zzw=set:visible zzA=get:visible zzg=get:fillColor zzq=set:fillColor"
            + " zzh=get:strokeColor zzs=set:strokeColor zze=get:strokeWidth zzu=set:strokeWidth zzf=get:zIndex"
            + " zzx=set:zIndex zzp=set:clickable zzz=get:clickable zzm=get:strokePattern zzt=set:strokePattern");

    /** "marker", "polyline", "circle" or "polygon". */
    public final String kind;
    /** The options the app added it with ({@code MarkerOptions}, {@code PolylineOptions} ...). */
    public final Object options;
    public final String id;
    private final Map<String, Object> properties = new HashMap<>();
    private Object tag;
    private boolean removed;

    MapShape(String kind, Object options, String id) {
        this.kind = kind;
        this.options = options;
        this.id = id;
        if (options instanceof MarkerOptions) {
            MarkerOptions o = (MarkerOptions) options;
            properties.put("position", o.getPosition());
            properties.put("title", o.getTitle());
            properties.put("snippet", o.getSnippet());
            properties.put("visible", o.isVisible());
            properties.put("alpha", o.getAlpha());
            properties.put("rotation", o.getRotation());
            properties.put("zIndex", o.getZIndex());
            properties.put("draggable", o.isDraggable());
            properties.put("flat", o.isFlat());
            properties.put("icon", o.getIcon() == null ? "default" : ObjectWrapper.unwrap(o.getIcon().zza()));
        } else if (options instanceof PolylineOptions) {
            PolylineOptions o = (PolylineOptions) options;
            properties.put("points", new ArrayList<>(o.getPoints()));
            properties.put("color", o.getColor());
            properties.put("width", o.getWidth());
            properties.put("visible", o.isVisible());
            properties.put("zIndex", o.getZIndex());
            properties.put("pattern", o.getPattern());
            properties.put("clickable", o.isClickable());
            properties.put("geodesic", o.isGeodesic());
        } else if (options instanceof CircleOptions) {
            CircleOptions o = (CircleOptions) options;
            properties.put("center", o.getCenter());
            properties.put("radius", o.getRadius());
            properties.put("visible", o.isVisible());
            properties.put("fillColor", o.getFillColor());
            properties.put("strokeColor", o.getStrokeColor());
            properties.put("strokeWidth", o.getStrokeWidth());
            properties.put("zIndex", o.getZIndex());
            properties.put("clickable", o.isClickable());
            properties.put("strokePattern", o.getStrokePattern());
        }
    }

    /** A property as it stands now ("position", "title", "points", "center", "radius", "icon" ...). */
    public Object get(String property) {
        return properties.get(property);
    }

    /** A marker's position. */
    public LatLng position() {
        return (LatLng) properties.get("position");
    }

    /** A polyline's points. */
    @SuppressWarnings("unchecked")
    public List<LatLng> points() {
        return (List<LatLng>) properties.get("points");
    }

    /** A circle's centre. */
    public LatLng center() {
        return (LatLng) properties.get("center");
    }

    /** The tag the app set. */
    public Object tag() {
        return tag;
    }

    public boolean isRemoved() {
        return removed;
    }

    void remove() {
        removed = true;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("asBinder")) return null;
        if (name.equals("hashCode")) return id.hashCode();
        if (name.equals("equals")) return args[0] == proxy;
        if (name.equals("toString")) return kind + " " + id + properties;
        Map<String, String> table = kind.equals("marker") ? MARKER
            : kind.equals("polyline") ? POLYLINE : kind.equals("circle") ? CIRCLE : new HashMap<>();
        String operation = table.getOrDefault(name, "");
        switch (operation.contains(":") ? operation.substring(0, operation.indexOf(':')) : operation) {
            case "get":
                Object value = properties.get(operation.substring(4));
                return value != null || method.getReturnType() != boolean.class ? value : false;
            case "set":
                properties.put(operation.substring(4), args[0]);
                return null;
            case "getTag":
                return ObjectWrapper.wrap(tag);
            case "setTag":
                tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                return null;
            case "setIcon":
                properties.put("icon", ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                return null;
            case "id":
                return id;
            case "remove":
                removed = true;
                return null;
            case "hash":
                return id.hashCode();
            case "equals":
                return args[0] != null && Proxy.isProxyClass(args[0].getClass())
                    && Proxy.getInvocationHandler(args[0]) == this;
            case "show":
                properties.put("infoWindowShown", true);
                return null;
            case "hide":
                properties.put("infoWindowShown", false);
                return null;
            default:
                return MapRenderer.defaultOf(method.getReturnType());
        }
    }

    private static Map<String, String> table(String pairs) {
        Map<String, String> map = new HashMap<>();
        for (String pair : pairs.split(" ")) map.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        return map;
    }

    @Override
    public String toString() {
        return kind + " " + id + properties;
    }
}
