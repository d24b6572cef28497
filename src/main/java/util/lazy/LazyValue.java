/*
 * Contract for a value that reports whether it has been computed and returns it.
 */
package util.lazy;

public interface LazyValue
{
	public boolean isInitialized();

	public Object getValue();
}
