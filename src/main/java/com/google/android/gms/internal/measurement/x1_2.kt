package com.google.android.gms.internal.measurement

import app.descriptor.OverridingChecker
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker

/**
 * The type-constructor equality OverridingChecker.areEquivalent checks two callables with (the
 * lambda kotlin-reflect's DescriptorEquivalenceForOverrides hands to OverridingUtil): equal
 * constructors match, and two type parameters match when they are equivalent with [first] and
 * [second] standing as each other's owners.
 */
class x1_2(
    private val first: CallableDescriptor,
    private val second: CallableDescriptor,
    private val allowCopies: Boolean,
) : KotlinTypeChecker.TypeConstructorEquality {

    override fun equals(a: TypeConstructor, b: TypeConstructor): Boolean {
        if (a == b) {
            return true
        }
        val parameterA = a.declarationDescriptor
        val parameterB = b.declarationDescriptor
        if (parameterA !is TypeParameterDescriptor || parameterB !is TypeParameterDescriptor) {
            return false
        }
        return OverridingChecker.areParametersEquivalent(parameterA, parameterB, allowCopies) { ownerA, ownerB ->
            ownerA == first && ownerB == second
        }
    }
}
