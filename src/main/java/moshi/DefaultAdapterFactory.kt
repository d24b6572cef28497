package moshi

import app.geojson.Feature
import app.geojson.FeatureCollectionGeometry
import app.geojson.GeometryCollectionGeometry
import app.geojson.LineStringGeometry
import app.geojson.MultiLineStringGeometry
import app.geojson.MultiPointGeometry
import app.geojson.MultiPolygonGeometry
import app.geojson.Point
import app.geojson.PolygonGeometry
import app.geojson.Position
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import nu.veldezo.event_core.data.moshi.FeatureCollectionJsonAdapter
import nu.veldezo.event_core.data.moshi.FeatureJsonAdapter
import nu.veldezo.event_core.data.moshi.GeometryCollectionJsonAdapter
import nu.veldezo.event_core.data.moshi.LineStringJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiLineStringJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiPointJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiPolygonJsonAdapter
import nu.veldezo.event_core.data.moshi.PointJsonAdapter
import nu.veldezo.event_core.data.moshi.PolygonJsonAdapter
import nu.veldezo.event_core.data.moshi.PositionJsonAdapter

/**
 * Adapter factory of the app's Moshi. Kind 7, the one the app builds, serves the GeoJSON types
 * (a race's route is a [FeatureCollectionGeometry]) with the adapters of
 * `nu.veldezo.event_core.data.moshi`; each adapter gets the adapters of its parts from the Moshi
 * that asks, and any other type, or a type with qualifier annotations, is left to the next factory.
 * Each reads and writes a JSON null as null (an event's race without a route has `"route": null`).
 */
class DefaultAdapterFactory(val kind: Int) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        return when (Types.getRawType(type)) {
            Position::class.java -> PositionJsonAdapter()
            Point::class.java -> PointJsonAdapter(moshi.adapter(Position::class.java))
            LineStringGeometry::class.java -> LineStringJsonAdapter(moshi.adapter(Position::class.java))
            PolygonGeometry::class.java -> PolygonJsonAdapter(moshi.adapter(Position::class.java))
            MultiPointGeometry::class.java -> MultiPointJsonAdapter(moshi.adapter(Position::class.java))
            MultiLineStringGeometry::class.java -> MultiLineStringJsonAdapter(moshi.adapter(Position::class.java))
            MultiPolygonGeometry::class.java -> MultiPolygonJsonAdapter(moshi.adapter(Position::class.java))
            GeometryCollectionGeometry::class.java -> GeometryCollectionJsonAdapter(
                moshi.adapter(Point::class.java),
                moshi.adapter(LineStringGeometry::class.java),
                moshi.adapter(PolygonGeometry::class.java),
                moshi.adapter(MultiPointGeometry::class.java),
                moshi.adapter(MultiLineStringGeometry::class.java),
                moshi.adapter(MultiPolygonGeometry::class.java),
            )
            Feature::class.java -> FeatureJsonAdapter(
                moshi.adapter(String::class.java),
                moshi.adapter(Point::class.java),
                moshi.adapter(LineStringGeometry::class.java),
                moshi.adapter(PolygonGeometry::class.java),
                moshi.adapter(MultiPointGeometry::class.java),
                moshi.adapter(MultiLineStringGeometry::class.java),
                moshi.adapter(MultiPolygonGeometry::class.java),
                moshi.adapter(GeometryCollectionGeometry::class.java),
            )
            FeatureCollectionGeometry::class.java -> FeatureCollectionJsonAdapter(moshi.adapter(Feature::class.java))
            else -> null
        }?.nullSafe()
    }
}
