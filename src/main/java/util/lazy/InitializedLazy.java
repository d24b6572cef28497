/*
 * An already-computed lazy value: it always reports itself initialized and returns the value it
 * was built with.
 */
package util.lazy;

import java.io.Serializable;

public final class InitializedLazy implements LazyValue, Serializable
{
	public final Object value;

	public InitializedLazy(Object value) {
		this.value = value;
	}

	@Override
	public boolean isInitialized() {
		return true;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public String toString() {
		// String.valueOf prints "null" for a null value instead of throwing.
		return String.valueOf(value);
	}
}
