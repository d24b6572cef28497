/*
 * Continuation object for MapUtils.reverseGeocode. When resumed, it keeps the delivered result in
 * result and re-enters reverseGeocode with itself, passing null for the other two arguments, so
 * the saved label decides where execution continues.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
   public Object result;
   public int label;
   public final MapUtils owner;

   public ContinuationWrapper(MapUtils owner, Continuation<Object> completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function.
      this.label |= 1 << 31;
      return this.owner.reverseGeocode(null, null, this);
   }
}
