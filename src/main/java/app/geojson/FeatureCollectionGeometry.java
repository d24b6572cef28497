/*
 * Holds a feature collection as a Geometry of kind FEATURE_COLLECTION. Equality, hash code and
 * text all come from the wrapped features value, and the constructor stores the list it is given
 * as is.
 */
package app.geojson;

import java.util.List;

import nu.veldezo.event_core.data.model.geojson.GeometryType;

public final class FeatureCollectionGeometry extends Geometry {
    public final Object features;

    public FeatureCollectionGeometry(List list) {
        this.features = list;
    }

    @Override
    public final GeometryType getType() {
        return GeometryType.FEATURE_COLLECTION;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal only when their features values are equal. A null features value
        // throws here and in hashCode.
        return this == obj || (obj instanceof FeatureCollectionGeometry && this.features.equals(((FeatureCollectionGeometry) obj).features));
    }

    @Override
    public final String toString() {
        return "FeatureCollection(features=" + this.features + ')';
    }

    @Override
    public final int hashCode() {
        return this.features.hashCode();
    }
}
