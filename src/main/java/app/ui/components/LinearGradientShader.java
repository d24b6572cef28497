/*
 * Shader brush that draws a linear gradient at a fixed angle across whatever size it is given. The
 * constructor stores colors and stops and normalizes the angle. createShader unpacks width and
 * height from the packed size and finds how far the gradient must reach to cover the box at that
 * angle. It then returns start and end points mirrored about halveFloatPair(size). equals,
 * hashCode and toString use colors, stops and angle.
 */
package app.ui.components;

import graphics.ColorUtilsKt;
import graphics.ShaderBrush;

import android.graphics.Shader;

import geometry.Offset;

import app.ui2.UiHelpers;

import java.util.ArrayList;

public final class LinearGradientShader extends ShaderBrush {
    public final ArrayList colors;
    public final ArrayList stops;
    public final float angle;
    public final float angleRadians;

    public LinearGradientShader(final ArrayList colors, final ArrayList stops) {
        this.colors = colors;
        this.stops = stops;
        // Reduces the value into 0 to 359; with 270 this stays 270, so every instance has the same
        // angle.
        this.angle = (270 % 360 + 360) % 360;
        this.angleRadians = (float) Math.toRadians(angle);
    }

    @Override
    public final Shader createShader(final long size) {
        // Square the width and the height packed into the size
        final float widthSqr = (float) Math.pow((double) Float.intBitsToFloat((int) (size >> 32)), (double) 2);
        // The high 32 bits of size hold the width and the low 32 bits the height, each as raw
        // float bits.
        final float heightSqr = (float) Math.pow((double) Float.intBitsToFloat((int) (size & 0xFFFFFFFF)), (double) 2);
        // Length of the diagonal
        final float gradientLength = (float) Math.sqrt((double) (widthSqr + heightSqr));
        // Angle between the diagonal and the x axis
        final float arcCosAngle = ((float) Math.acos((double) (Float.intBitsToFloat((int) (size >> 32)) / gradientLength)));
        float gradientAngle = this.angleRadians;
        // Holds the angle in degrees only for the quadrant test below; it is then reused for the
        // half-length.
        float gradientWidth = this.angle;

        // Mirror the angle in the second and fourth quadrants
        if (gradientWidth > 90.0F && gradientWidth < 180.0F || gradientWidth > 270.0F && gradientWidth < 360.0F) {
            gradientAngle = 3.1415927F - gradientAngle - arcCosAngle;
        } else {
            // The quadrant bounds are exclusive, so an angle of exactly 270 always lands in this
            // branch.
            gradientAngle = gradientAngle - arcCosAngle;
        }

        // Half of the diagonal projected onto the gradient direction. For a 100 by 100 size:
        // diagonal ≈ 141.4, acos(100/141.4) = π/4, angle 3π/2 − π/4, |cos| × 141.4 / 2 = 50. The
        // offsets become ±50 in the low (height) half and about 0 in the high half, a vertical
        // gradient spanning the full height.
        gradientWidth = Math.abs((float) Math.cos((double) gradientAngle) * gradientLength) / 2;

        // Start and end points lie on opposite sides of the center along the gradient angle
        return ColorUtilsKt.createLinearGradient(Offset.plus(UiHelpers.halveFloatPair(size),
                        ((long) Float.floatToRawIntBits(gradientWidth * (float) Math.sin((double)(this.angleRadians))) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(-gradientWidth * (float) Math.cos((double)(this.angleRadians))) << 32)),
                Offset.plus(UiHelpers.halveFloatPair(size),
                        ((long) Float.floatToRawIntBits(-gradientWidth * (float) Math.sin((double)(this.angleRadians))) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(gradientWidth * (float) Math.cos((double)(this.angleRadians))) << 32)),
                stops, colors);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LinearGradientShader)) {
            return false;
        } else {
            final LinearGradientShader otherGradientShader = (LinearGradientShader) other;
            if (this.colors.equals(otherGradientShader.colors)
                    && this.stops.equals(otherGradientShader.stops)
                    && this.angle == otherGradientShader.angle) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Contributes 0, so the hash depends only on colors, stops and angle, matching equals.
        final byte tileModeHash = 0;
        final int colorsHash = this.colors.hashCode() * 31;
        return tileModeHash + (((colorsHash + this.stops.hashCode()) * 31 + Float.hashCode(this.angle)) * 31);
    }

    @Override
    public final String toString() {
        return "LinearGradient(colors=" + this.colors + ", stops=" + this.stops + ", angle=" + this.angle + ", tileMode=Clamp)";
    }
}
