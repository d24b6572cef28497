package typeidentity

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** Identity of a type, compared by what it stands for. */
interface TypeKey {
    val type: KotlinType
}
