/*
 * Wraps the coordinate list of a multi line string as a Geometry of kind MULTI_LINE_STRING. The
 * list is stored as given, and equality, hash code and text are taken from it.
 */
package app.geojson;

import java.util.ArrayList;

import nu.veldezo.event_core.data.model.geojson.GeometryType;

public final class MultiLineStringGeometry extends Geometry {
    public final ArrayList coordinates;

    public MultiLineStringGeometry(ArrayList list) {
        this.coordinates = list;
    }

    @Override
    public final GeometryType getType() {
        return GeometryType.MULTI_LINE_STRING;
    }

    @Override
    public final boolean equals(Object obj) {
        // A different Geometry subclass holding equal coordinates is never equal to this one,
        // because the instanceof check comes first.
        return this == obj || (obj instanceof MultiLineStringGeometry && this.coordinates.equals(((MultiLineStringGeometry) obj).coordinates));
    }

    @Override
    public final String toString() {
        return "MultiLineString(coordinates=" + this.coordinates + ')';
    }

    @Override
    public final int hashCode() {
        return this.coordinates.hashCode();
    }
}
