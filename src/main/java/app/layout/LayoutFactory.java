package app.layout;

import androidx.compose.ui.unit.LayoutDirection;

import app.density.Density;

import graphics.OutlineProvider;
import graphics.PathOutline;
import graphics.ShapeOutline;
import graphics.ShapePath;

/**
 * Outline provider that wraps its one fixed ShapePath in a new PathOutline on every call. The
 * requested size, layout direction and density are ignored, so the path is not adapted to them
 * here.
 */
public final class LayoutFactory implements OutlineProvider {
   public final ShapePath path;

   public LayoutFactory(ShapePath path) {
      this.path = path;
   }

   @Override
   public final ShapeOutline createOutline(long size, LayoutDirection layoutDirection, Density density) {
      return new PathOutline(this.path);
   }
}
