/*
 * Abstract base whose subclasses report their kind through getType.
 */
package app.geojson;

import nu.veldezo.event_core.data.model.geojson.GeometryType;

public abstract class Geometry {

    public abstract GeometryType getType();
}
