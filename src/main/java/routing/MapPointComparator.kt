package routing

import mapmodel.MapPoint

/** Orders map points by their distance along the route, nearest the start first. */
class MapPointComparator : Comparator<MapPoint> {
    override fun compare(a: MapPoint, b: MapPoint): Int = a.distance.compareTo(b.distance)
}
