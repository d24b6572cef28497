/*
 * Publishes a lazily computed value with a compare-and-set. Any thread that finds the slot
 * uninitialized may run the initializer. The first value installed wins and is returned to every
 * later caller.
 */
package util.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements LazyValue, Serializable
{
	/**
	 * Set to null once a value has been installed.
	 */
	public volatile Function0 initializer;

	// Named "b" because VALUE_UPDATER looks the field up by that name.
	public volatile Object       b;

	public static final AtomicReferenceFieldUpdater VALUE_UPDATER =
			AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "b");

	// Starts uninitialized, so the first getValue runs the initializer.
	public SynchronizedLazy() {
		b = kotlin.UNINITIALIZED_VALUE.INSTANCE;
	}

	@Override
	public boolean isInitialized() {
		return b != kotlin.UNINITIALIZED_VALUE.INSTANCE;
	}

	@Override
	public Object getValue() {
		Object _v1 = b;
		kotlin.UNINITIALIZED_VALUE uninitialized = kotlin.UNINITIALIZED_VALUE.INSTANCE;
		if (_v1 != uninitialized) {
			return _v1;
		}
		Function0 f = initializer;
		if (f != null) {
			Object newValue = f.invoke();
			do {
				// If the install fails because another thread already set a value, the loop ends
				// and that stored value is returned below. It retries only while the slot still
				// reads uninitialized.
				if (VALUE_UPDATER.compareAndSet(this, uninitialized, newValue)) {
					// Dropping the initializer after a successful install releases it; later
					// callers return from the first check.
					initializer = null;
					return newValue;
				}
			} while (VALUE_UPDATER.get(this) == uninitialized);
		}
		return this.b;
	}

	@Override
	public String toString()
	{
		return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
	}

	/**
	 * Serializes as an InitializedLazy holding the computed value. This forces computation first,
	 * so the initializer itself is never written.
	 */
	private Object writeReplace() {return new InitializedLazy(getValue());}
}
