/*
 * Supplies a factory lambda whose each invocation returns null.
 */
package defaults

internal object NullResultProvider : () -> Any? {
	override fun invoke(): Any? = null
}
