/*
 * Adapts an nd.q_2 descriptor to L_2 by answering each override from that descriptor; toString
 * prints it as "[typealias name]".
 */
package app.bindings

public class TypeAliasConstructor(val descriptor: nd.q_2) : kotlin.reflect.jvm.internal.impl.types.L_2 {
    /**
     * Throws when descriptor.p is null, reusing the wording of an unset lateinit property.
     */
    override fun getParameters(): List<*> {
        return descriptor.p
            ?: throw UninitializedPropertyAccessException(
                "lateinit property typeConstructorParameters has not been initialized"
            )
    }

    override fun b(): Collection<*> = descriptor.v1().M().b()

    override fun a(): Fc.g_2 = descriptor

    override fun c(): Boolean = true

    override fun j(): Dc.i_2 = fd.e_2.e(descriptor)

    override fun toString(): String {
        val name = descriptor.getName().b()
        return "[typealias $name]"
    }
}
