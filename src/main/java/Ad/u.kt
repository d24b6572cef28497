package Ad

import kotlin.coroutines.CoroutineContext

// Nested keys collapse to the key they were built on.
public class u<E : CoroutineContext.Element>(
  baseKey: CoroutineContext.Key<*>,
  public val a: (CoroutineContext.Element) -> E?,
) : CoroutineContext.Key<E> {
  /**
   * A u built on another u takes its b, so b is never a u.
   */
  public val b: CoroutineContext.Key<*> =
      if (baseKey is u<*>) baseKey.b else baseKey
}
