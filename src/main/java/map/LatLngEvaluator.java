package map;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

/**
 * This evaluator can be used to perform type interpolation between {@code LatLng} objects.
 *
 */
public final class LatLngEvaluator implements TypeEvaluator {

    @Override
    public final Object evaluate(float fraction, Object startObj, Object endObj) {
        LatLng start = (LatLng) startObj;
        LatLng end = (LatLng) endObj;
        // Casts assume both endpoints are LatLng; any other type fails with ClassCastException.
        // The fraction is passed through unchanged.
        return com.bumptech.glide.c_2.q(start, end, fraction);
    }

}
