/*
 * Type key identified by a class descriptor. Equality and hashing use only the descriptor, so two
 * keys over one descriptor are equal. The exposed type and the text both come from its default
 * type.
 */
package typeidentity

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

public class ClassKey(val classDescriptor: ClassDescriptor) : TypeKey {
    override val type: KotlinType
        get() = classDescriptor.defaultType
    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassKey)?.classDescriptor
    override fun hashCode() = classDescriptor.hashCode()
    override fun toString() = "Class{${classDescriptor.defaultType}}"
}
