/*
 * Subclass of Ic.U_2 that hands every constructor argument except descriptor to the superclass and
 * keeps descriptor, passed through vi.f_2.A, in lazyValue. Its t1 override returns a new
 * ParameterCopy with the given owner, name and index, a null original, and this instance's
 * annotations and type.
 */
package app.bindings

import app.paging.DispatchLambda

public class ParameterCopy(
    owner: Fc.t_2,
    original: Ic.U_2?,
    index: Int,
    annotations: Gc.g_2,
    name: kotlin.reflect.jvm.internal.impl.name.h_2,
    type: kotlin.reflect.jvm.internal.impl.types.w_2,
    declaresDefaultValue: Boolean,
    isCrossinline: Boolean,
    isNoinline: Boolean,
    varargElementType: kotlin.reflect.jvm.internal.impl.types.w_2?,
    source: Fc.N_2,
    descriptor: kotlin.jvm.functions.Function0<Any?>
) : Ic.U_2(
    owner, original, index, annotations, name, type,
    declaresDefaultValue, isCrossinline, isNoinline,
    varargElementType, source
) {

    public val lazyValue: dc.m_2<Any?> = vi.f_2.A(descriptor)

    override fun t1(
        newOwner: Ec.i_2,
        newName: kotlin.reflect.jvm.internal.impl.name.h_2,
        newIndex: Int
    ): Ic.U_2 = ParameterCopy(
        newOwner, null, newIndex, annotations, newName, type,
        u1(), h, i, j, Fc.N_2.N2, DispatchLambda(8, this)
    )
}
