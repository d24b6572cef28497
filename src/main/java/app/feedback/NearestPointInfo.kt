/*
 * Bundles a path point with its index and a distance value.
 */
package app.feedback

import com.google.android.gms.maps.model.LatLng

data class NearestPointInfo(val point: LatLng, val index:Int,val distance:Double)
