/*
 * Two shared measure policies, chosen by mode. Mode 0 (contentPolicy) calls each measurable's o
 * with the constraints unchanged and hands the results to a PlacementBlock. Any other mode
 * (emptyPolicy) leaves the measurables alone and uses EmptyMeasureBlock. Both report the
 * constraints' maximum width and height with an empty map, so the reported size never depends on
 * the children.
 */
package app.layout;

import androidx.compose.ui.layout.G_2;
import androidx.compose.ui.layout.H_2;
import androidx.compose.ui.layout.I_2;
import androidx.compose.ui.layout.J_2;

import app.density.ConstraintsUtils;

import collections.EmptyMaps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import placement.PlacementBlock;

public final class PlaceholderMeasurePolicy implements H_2 {
   public static final PlaceholderMeasurePolicy contentPolicy = new PlaceholderMeasurePolicy(0);
   public static final PlaceholderMeasurePolicy emptyPolicy = new PlaceholderMeasurePolicy(1);
   public final int mode;

   public PlaceholderMeasurePolicy(int mode) {
      this.mode = mode;
   }

   @Override
   public final I_2 a(J_2 scope, List measurables, long constraints) {
      I_2 result;
      switch (this.mode) {
         case 0: {
            ArrayList placeables = new ArrayList(measurables.size());
            int size = ((Collection)measurables).size();

            // Results keep the measurables' order, one per child, and go to a PlacementBlock built
            // with the value 4.
            for(int index = 0; index < size; ++index) {
               placeables.add(((G_2)measurables.get(index)).o(constraints));
            }

            int width = ConstraintsUtils.maxWidthOf(constraints);
            int height = ConstraintsUtils.maxHeightOf(constraints);
            PlacementBlock block = new PlacementBlock(4, placeables);
            result = scope.n0(width, height, EmptyMaps.EMPTY, block);
            break;
         }
         // Every mode other than 0 lands here, including the 1 used by emptyPolicy.
         default: {
            int width = ConstraintsUtils.maxWidthOf(constraints);
            int height = ConstraintsUtils.maxHeightOf(constraints);
            EmptyMeasureBlock block = EmptyMeasureBlock.INSTANCE;
            result = scope.n0(width, height, EmptyMaps.EMPTY, block);
            break;
         }
      }

      return result;
   }
}
