/*
 * Maps each LocationUtils.Direction ordinal to a case number: FORWARD to 1, BACKWARD to 2, and any
 * other constant to 0. Each store has its own guard, so a constant missing at run time leaves its
 * slot at 0 instead of failing class setup.
 */
package app.feedback;

import nu.veldezo.event_core.util.LocationUtils;

/** Ordinal lookup table used when switching over LocationUtils$Direction. */
public abstract class LocationDirectionMap {
   public static final int[] $SwitchMap$nu$veldezo$event_core$util$LocationUtils$Direction;

   static {
      int[] map = new int[LocationUtils.Direction.values().length];
      try {
         map[LocationUtils.Direction.FORWARD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[LocationUtils.Direction.BACKWARD.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$nu$veldezo$event_core$util$LocationUtils$Direction = map;
   }
}
