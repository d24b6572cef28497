/*
 * Wraps a list of geometries as a Geometry of kind GEOMETRY_COLLECTION. The constructor stores the
 * list it is given, and equality, hash code and text all delegate to that list.
 */
package app.geojson;

import java.util.ArrayList;

import nu.veldezo.event_core.data.model.geojson.GeometryType;

public final class GeometryCollectionGeometry extends Geometry {
    public final ArrayList geometries;

    public GeometryCollectionGeometry(ArrayList list) {
        this.geometries = list;
    }

    @Override
    public final GeometryType getType() {
        return GeometryType.GEOMETRY_COLLECTION;
    }

    @Override
    public final boolean equals(Object obj) {
        // The list's own equals decides the result, so two collections match only when they hold
        // equal elements in the same order.
        return this == obj || (obj instanceof GeometryCollectionGeometry && this.geometries.equals(((GeometryCollectionGeometry) obj).geometries));
    }

    @Override
    public final String toString() {
        return "GeometryCollection(geometries=" + this.geometries + ')';
    }

    @Override
    public final int hashCode() {
        return this.geometries.hashCode();
    }
}
