/*
 * A two-argument descriptor predicate that always answers false, whatever descriptors it is given.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object FalseBiPredicate : Function2<DeclarationDescriptor?, DeclarationDescriptor?, Boolean> {
    override fun invoke(first: DeclarationDescriptor?, second: DeclarationDescriptor?): Boolean = false
}
