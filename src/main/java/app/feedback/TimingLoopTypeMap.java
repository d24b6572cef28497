/*
 * Maps TimingLoopType ordinals to case numbers: START to 1, SPLIT to 2, FINISH to 3, and any other
 * constant to 0. Each store sits in its own try, so a constant absent at run time only leaves its
 * slot at 0.
 */
package app.feedback;

import nu.veldezo.event_core.data.model.TimingLoopType;

/** Ordinal lookup table used when switching over TimingLoopType. */
public abstract class TimingLoopTypeMap {
   public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$TimingLoopType;

   static {
      int[] map = new int[TimingLoopType.values().length];
      try {
         map[TimingLoopType.START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[TimingLoopType.SPLIT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[TimingLoopType.FINISH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$nu$veldezo$event_core$data$model$TimingLoopType = map;
   }
}
