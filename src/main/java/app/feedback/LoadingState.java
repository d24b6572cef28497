/*
 * Static LiveData flag, reachable through both fields, that setHasItems sets on the main thread to
 * whether the count is above zero.
 */
package app.feedback;

import androidx.lifecycle.MutableLiveData;

public abstract class LoadingState {
   public static final MutableLiveData<Boolean> state = new MutableLiveData<>();
   public static final MutableLiveData<Boolean> stateRef = state;

   public static void setHasItems(int count) {
      state.setValue(count > 0);
   }
}
