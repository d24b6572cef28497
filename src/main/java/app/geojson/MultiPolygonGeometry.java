/*
 * Wraps the coordinate list of a multi polygon as a Geometry of kind MULTI_POLYGON. The list is
 * stored as given, and equality, hash code and text come from it.
 */
package app.geojson;

import java.util.ArrayList;

import nu.veldezo.event_core.data.model.geojson.GeometryType;

public final class MultiPolygonGeometry extends Geometry {
    public final ArrayList coordinates;

    public MultiPolygonGeometry(ArrayList arrayList) {
        this.coordinates = arrayList;
    }

    @Override
    public final GeometryType getType() {
        return GeometryType.MULTI_POLYGON;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null coordinates field throws here and in hashCode, since both methods call the list
        // directly.
        return this == obj || (obj instanceof MultiPolygonGeometry && this.coordinates.equals(((MultiPolygonGeometry) obj).coordinates));
    }

    @Override
    public final String toString() {
        return "MultiPolygon(coordinates=" + this.coordinates + ')';
    }

    @Override
    public final int hashCode() {
        return this.coordinates.hashCode();
    }
}
