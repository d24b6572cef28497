/*
 * Measure policy that sizes its layout to the maximum width and height of the incoming constraints
 * without touching the children itself. It passes those sizes, an empty map and a LambdaDispatcher
 * built with the value 24, the measurables and this policy to the scope's n0 call.
 */
package app.layout;

import androidx.compose.ui.layout.H_2;
import androidx.compose.ui.layout.I_2;
import androidx.compose.ui.layout.J_2;

import app.actions.LambdaDispatcher;
import app.density.ConstraintsUtils;

import collections.EmptyMaps;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ContentMeasurePolicy implements H_2 {
   public final Function0 subcomposer;

   public ContentMeasurePolicy(Function0 subcomposer) {
      this.subcomposer = subcomposer;
   }

   @Override
   public final I_2 a(J_2 scope, List measurables, long constraints) {
      int width = ConstraintsUtils.maxWidthOf(constraints);
      int height = ConstraintsUtils.maxHeightOf(constraints);
      LambdaDispatcher block = new LambdaDispatcher(24, measurables, this);
      return scope.n0(width, height, EmptyMaps.EMPTY, block);
   }
}
