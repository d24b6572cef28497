/*
 * Callback that builds a Shader from a drawing context and four float values.
 */
package graphics;

import android.graphics.Shader;

import com.patrykandpatrick.vico.core.common.DrawingContext;

public interface ShaderFactory {
    Shader createShader(DrawingContext bounds, float topLeftRX, float topLeftRY, float bottomRightRX, float bottomRightRY);
}
