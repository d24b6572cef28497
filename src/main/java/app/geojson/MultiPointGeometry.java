/*
 * Wraps the coordinate list of a multi point as a Geometry of kind MULIT_POINT. The list is stored
 * as given, and equals, hashCode and toString delegate to it.
 */
package app.geojson;

import java.util.ArrayList;

import nu.veldezo.event_core.data.model.geojson.GeometryType;

public final class MultiPointGeometry extends Geometry {
    public final ArrayList coordinates;

    public MultiPointGeometry(ArrayList list) {
        this.coordinates = list;
    }

    @Override
    public final GeometryType getType() {
        return GeometryType.MULIT_POINT;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another MultiPointGeometry whose coordinate list is equal, element by
        // element and in order.
        return this == obj || (obj instanceof MultiPointGeometry && this.coordinates.equals(((MultiPointGeometry) obj).coordinates));
    }

    @Override
    public final String toString() {
        return "MultiPoint(coordinates=" + this.coordinates + ')';
    }

    @Override
    public final int hashCode() {
        return this.coordinates.hashCode();
    }
}
