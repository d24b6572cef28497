/*
 * One-argument function that returns how many members a given Type2 holds.
 */
package app.classid

import app.types.Type2
import kotlin.jvm.internal.Lambda

internal object MemberCountFunction : Lambda<Int>(1),
    Function1<Type2, Int> {
    override fun invoke(it: Type2): Int = it.members.size
}
