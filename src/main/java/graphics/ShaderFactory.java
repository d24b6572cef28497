package graphics;

import android.graphics.Shader;

import geometry.Bounds;

/**
 * Builds a shader for the given bounds and two pairs of corner radii.
 */
public interface ShaderFactory {
    Shader createShader(Bounds bounds, float topLeftRX, float topLeftRY, float bottomRightRX, float bottomRightRY);
}
