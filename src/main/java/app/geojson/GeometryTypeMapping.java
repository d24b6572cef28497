/*
 * Builds a table from GeometryType ordinals to the case numbers 1 through 9, for switch statements
 * over geometry kinds. Each entry is written in its own try block that ignores NoSuchFieldError. A
 * constant missing from the enum at run time therefore leaves its slot at 0 instead of failing
 * class initialization.
 */
package app.geojson;

import nu.veldezo.event_core.data.model.geojson.GeometryType;

// Ordinal lookup table for switches over GeometryType
public abstract class GeometryTypeMapping {

    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$geojson$GeometryType;

    static {
        // The table is sized to the enum's constant count at run time, so any constant not listed
        // below keeps 0 and matches no case.
        int[] mapping = new int[GeometryType.values().length];
        try {
            mapping[GeometryType.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GeometryType.LINESTRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GeometryType.POLYGON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GeometryType.MULIT_POINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GeometryType.MULTI_LINE_STRING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GeometryType.MULTI_POLYGON.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GeometryType.GEOMETRY_COLLECTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GeometryType.FEATURE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GeometryType.FEATURE_COLLECTION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been attempted, so readers never see a
        // partly filled table.
        $SwitchMap$nu$veldezo$event_core$data$model$geojson$GeometryType = mapping;
    }
}
