package app.feedback;

import androidx.lifecycle.Z_2;

public abstract class LoadingState {
   public static final Z_2 state = new Z_2();
   public static final Z_2 stateRef = state;

   /**
    * Zero and negative counts report no items; only a positive count reports items.
    */
   public static void setHasItems(int count) {
      state.k(count > 0);
   }
}
