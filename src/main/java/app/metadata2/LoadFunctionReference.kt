package app.metadata2

import app.classid.MemberDeserializer
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import metadata.ProtoFunction

/**
 * Callable reference with arity 2 that forwards to MemberDeserializer.loadFunction, with name,
 * owner and JVM signature given explicitly.
 */
object LoadFunctionReference : FunctionReference(2), Function2<MemberDeserializer, ProtoFunction, Any> {
    override val name: String
        get() = "loadFunction"
    override val owner: KDeclarationContainer
        get() = Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    override val signature: String
        get() = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(
        p1: MemberDeserializer,
        p2: ProtoFunction,
    ): Any {
        // Returned as Any, so callers must cast to the type they need.
        return p1.loadFunction(p2)
    }
}
