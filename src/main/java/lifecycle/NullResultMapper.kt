/*
 * Casts its argument to Input, throwing if it is not one, then returns null.
 */
package lifecycle

import inputs.Input

internal object NullResultMapper : (Any?) -> Any? {
	override operator fun invoke(obj: Any?): Any? {
		obj as Input
		return null
	}
}
