/*
 * Callable reference to the outerClassId getter of ClassId, reporting ClassId as owner with its
 * getter name and JVM signature for reflection, and returning the enclosing class id of its
 * argument when invoked.
 */
package app.classid

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.name.ClassId

internal object OuterClassIdReference : FunctionReference(1),
    Function1<ClassId, Any?> {
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ClassId::class.java)

    override val name: String
        get() = "getOuterClassId"

    override fun getSignature(): String = "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;"

    override fun invoke(p0: ClassId): ClassId? = p0.outerClassId
}
