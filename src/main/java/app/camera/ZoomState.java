/*
 * Holds an immutable snapshot of four zoom values and gives it value semantics. Equality and
 * hashing both work on the raw bit pattern of each float, so the two always agree, and toString
 * prints all four fields.
 */
package app.camera;

public final class ZoomState {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof ZoomState)) return false;
        ZoomState that = (ZoomState) object;
        // Comparing bit patterns instead of using == makes NaN equal to NaN, which keeps equals
        // reflexive, and treats 0.0f and -0.0f as different, matching what hashCode sees.
        return Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(that.zoomRatio)
                && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(that.maxZoomRatio)
                && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(that.minZoomRatio)
                && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(that.linearZoom);
    }

    @Override
    public final int hashCode() {
        // Folds each field's bits into a running value by XOR and multiplication by 1000003, in
        // declaration order, so swapping two field values usually changes the hash.
        return (((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003
                ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003
                ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003
                ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override
    public final String toString() {
        // The printed label reads ImmutableZoomState, not the class name.
        return "ImmutableZoomState{"
                + "zoomRatio="
                + this.zoomRatio
                + ", maxZoomRatio="
                + this.maxZoomRatio
                + ", minZoomRatio="
                + this.minZoomRatio
                + ", linearZoom="
                + this.linearZoom
                + "}";
    }
}
