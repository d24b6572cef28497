/*
 * Wraps the coordinate list of a polygon as a Geometry of kind POLYGON. The list is stored as
 * given, and equals, hashCode and toString delegate to it.
 */
package app.geojson;

import java.util.ArrayList;

import nu.veldezo.event_core.data.model.geojson.GeometryType;

public final class PolygonGeometry extends Geometry {
    public final ArrayList coordinates;

    public PolygonGeometry(ArrayList list) {
        this.coordinates = list;
    }

    @Override
    public final GeometryType getType() {
        return GeometryType.POLYGON;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another PolygonGeometry whose coordinate list is equal, element by element
        // and in order.
        return this == obj || (obj instanceof PolygonGeometry && this.coordinates.equals(((PolygonGeometry) obj).coordinates));
    }

    @Override
    public final String toString() {
        return "Polygon(coordinates=" + this.coordinates + ')';
    }

    @Override
    public final int hashCode() {
        return this.coordinates.hashCode();
    }
}
