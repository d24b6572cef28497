/*
 * Adapts a plain function to a LiveData Observer by passing each new value to that function.
 */
package app.eventfilter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    val function: (Any?) ->
        Any?,
    val kind: Int,
) : Observer<Any?>,
    FunctionAdapter {
  public override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  public override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equality and hash code both come from the wrapped function. Two adapters around the same
   * function therefore count as the same observer.
   */
  public override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is
      FunctionAdapter) function ==
      other.getFunctionDelegate() else false

  public override fun hashCode(): Int = function.hashCode()
}
