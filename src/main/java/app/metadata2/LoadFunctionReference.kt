/*
 * Callable reference object for MemberDeserializer.loadFunction, usable wherever a function of a
 * deserializer and a protobuf function is expected. Name, owner and signature describe that member
 * for reflection, and invoke calls loadFunction on the first argument with the second.
 */
package app.metadata2

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as ProtoFunction

/**
 * The arity of 2 passed to FunctionReference matches the two invoke parameters.
 */
object LoadFunctionReference : FunctionReference(2), Function2<MemberDeserializer, ProtoFunction, Any?> {
    override val name: String
        get() = "loadFunction"
    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    /**
     * JVM descriptor of the target: takes a ProtoBuf Function and returns a
     * SimpleFunctionDescriptor.
     */
    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(
        p1: MemberDeserializer,
        p2: ProtoFunction,
    ): Any {
        return p1.loadFunction(p2)
    }
}
