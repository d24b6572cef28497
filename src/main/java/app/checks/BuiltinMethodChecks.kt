/*
 * Holds one fixed list of MethodCheck entries, each pairing an operator-style name or name group
 * from BuiltinNames with an AnyKind and, in most entries, further check objects or a named
 * returnKind. The list is built once, when the companion is initialized, and is only read
 * afterwards; callers reach it through the static checks field.
 */
package app.checks

import com.google.common.util.concurrent.b_2

/**
 * Abstract and without members of its own, so the class cannot be instantiated and serves only as
 * the holder of the companion's list.
 */
abstract class BuiltinMethodChecks : b_2() {
    companion object {
        /**
         * JvmField exposes checks as a static field on the outer class, so Java callers read it
         * directly without a getter. Entries keep source order; EQUALS is the only one limited to
         * AnyKind.MEMBER, and INC and DEC share a single entry through a list of both names.
         */
        @JvmField
        val checks = listOf(
            MethodCheck(BuiltinNames.GET, AnyKind.MEMBER_OR_EXTENSION, ValueParameter(1)),
            MethodCheck(BuiltinNames.SET, AnyKind.MEMBER_OR_EXTENSION, ValueParameter(2), returnKind = ReturnKind.SET),
            MethodCheck(BuiltinNames.GET_VALUE, AnyKind.MEMBER_OR_EXTENSION, TypeParameter.NO_DEFAULT_OR_VARARG, ValueParameter(2), TypeParameter.PROPERTY_TYPE),
            MethodCheck(BuiltinNames.SET_VALUE, AnyKind.MEMBER_OR_EXTENSION, TypeParameter.NO_DEFAULT_OR_VARARG, ValueParameter(3), TypeParameter.PROPERTY_TYPE),
            MethodCheck(BuiltinNames.PROVIDE_DELEGATE, AnyKind.MEMBER_OR_EXTENSION, TypeParameter.NO_DEFAULT_OR_VARARG, ValueParameter(), TypeParameter.PROPERTY_TYPE),
            MethodCheck(BuiltinNames.INVOKE, AnyKind.MEMBER_OR_EXTENSION),
            MethodCheck(BuiltinNames.CONTAINS, AnyKind.MEMBER_OR_EXTENSION, ClassParam.SINGLE_VALUE, TypeParameter.NO_DEFAULT_OR_VARARG, ObjectParam.BOOLEAN),
            MethodCheck(BuiltinNames.ITERATOR, AnyKind.MEMBER_OR_EXTENSION, ClassParam.NO_VALUES),
            MethodCheck(BuiltinNames.NEXT, AnyKind.MEMBER_OR_EXTENSION, ClassParam.NO_VALUES),
            MethodCheck(BuiltinNames.HAS_NEXT, AnyKind.MEMBER_OR_EXTENSION, ClassParam.NO_VALUES, ObjectParam.BOOLEAN),
            MethodCheck(BuiltinNames.RANGE_TO, AnyKind.MEMBER_OR_EXTENSION, ClassParam.SINGLE_VALUE, TypeParameter.NO_DEFAULT_OR_VARARG),
            MethodCheck(BuiltinNames.RANGE_UNTIL, AnyKind.MEMBER_OR_EXTENSION, ClassParam.SINGLE_VALUE, TypeParameter.NO_DEFAULT_OR_VARARG),

            MethodCheck(BuiltinNames.EQUALS, AnyKind.MEMBER, returnKind = ReturnKind.EQUALS),
            MethodCheck(BuiltinNames.COMPARE_TO, AnyKind.MEMBER_OR_EXTENSION, ImageRepository.INT, ClassParam.SINGLE_VALUE, TypeParameter.NO_DEFAULT_OR_VARARG),
            MethodCheck(BuiltinNames.BINARY_OPERATION_NAMES, AnyKind.MEMBER_OR_EXTENSION, ClassParam.SINGLE_VALUE, TypeParameter.NO_DEFAULT_OR_VARARG),
            MethodCheck(BuiltinNames.SIMPLE_UNARY_OPERATION_NAMES, AnyKind.MEMBER_OR_EXTENSION, ClassParam.NO_VALUES),
            MethodCheck(
                listOf(BuiltinNames.INC, BuiltinNames.DEC),
                AnyKind.MEMBER_OR_EXTENSION,
                returnKind = ReturnKind.INC_DEC
            ),
            MethodCheck(BuiltinNames.ASSIGNMENT_OPERATIONS, AnyKind.MEMBER_OR_EXTENSION, UnitReturnCheck.UNIT, ClassParam.SINGLE_VALUE, TypeParameter.NO_DEFAULT_OR_VARARG),
            MethodCheck(BuiltinNames.COMPONENT_REGEX, AnyKind.MEMBER_OR_EXTENSION, ClassParam.NO_VALUES, returnKind = ReturnKind.COMPONENT)
        )
    }
}
