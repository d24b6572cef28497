/*
 * An Error subclass that only passes its message to Error.
 */
package util.lazy;

public final class LazyInitializationError extends Error {
	public LazyInitializationError(String message) {
		super(message);
	}
}
