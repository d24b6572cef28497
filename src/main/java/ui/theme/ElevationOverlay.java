/*
 * Tints a surface color by elevation when the theme enables elevation overlays. The constructor
 * reads the enable flag, the overlay, accent and surface colors, and the display density once.
 * compositeOverlayIfNeeded passes through any color whose opaque form differs from the theme
 * surface color and sends the rest to compositeOverlay for blending. compositeOverlay keeps the
 * input color's original alpha.
 */
package ui.theme;

import com.google.android.material.resources.MaterialAttributes;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class ElevationOverlay
{

	/**
	 * Math.round gives 5, which is used as the alpha of the accent layer.
	 */
	public static final int MAX_ALPHA_LEVEL = (int) Math.round(5.1000000000000005);

	public final boolean enabled;

	public final int overlayColor;

	public final int accentColor;

	public final int surfaceColor;

	public final float density;

	public ElevationOverlay(Context context)
	{
		this.enabled     = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
		this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
		this.accentColor  = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
		this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
		this.density      = context.getResources().getDisplayMetrics().density;
	}

	public final int compositeOverlay(float elevation, int surfaceColor)
	{
		float alpha;
		// Zero or negative density or elevation gives no overlay, which also avoids dividing by a
		// zero density.
		if (this.density <= 0.0f || elevation <= 0.0f) {
			alpha = 0.0f;
		} else {
			// Alpha grows with the log of elevation divided by density. For example, elevation
			// equal to density gives (ln 2 * 4.5 + 2) / 100, about 0.051.
			alpha = ((float) Math.log1p(elevation / this.density) * 4.5f + 2.0f) / 100.0f;
			alpha = Math.min(alpha, 1.0f);
		}

		int surfaceAlpha = Color.alpha(surfaceColor);

		// Composite on the fully opaque surface color; its alpha is restored at the end.
		surfaceColor = ColorUtils.setAlphaComponent(surfaceColor, 255);
		int compositeOverlay = MaterialColors.layer(surfaceColor, this.overlayColor, alpha);
		// The accent layer is skipped when no accent color is set or when the alpha is zero.
		if (this.accentColor != 0 && alpha > 0.0f) {
			// Draw the accent color over the overlay + surface.
			int colorAccent = ColorUtils.setAlphaComponent(this.accentColor, MAX_ALPHA_LEVEL);
			compositeOverlay = ColorUtils.compositeColors(colorAccent, compositeOverlay);
		}

		compositeOverlay = ColorUtils.setAlphaComponent(compositeOverlay, surfaceAlpha);
		return compositeOverlay;
	}

	public final int compositeOverlayIfNeeded(float elevation, int color)
	{
		// Compares with the alpha forced to 255, so the check ignores the input color's
		// transparency.
		if (!this.enabled || ColorUtils.setAlphaComponent(color, 255) != this.surfaceColor) {
			return color;
		}

		return this.compositeOverlay(elevation, color);
	}

}
