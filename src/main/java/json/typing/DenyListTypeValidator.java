/*
 * Type validator that denies a base type when its exact raw class name is in DeniedTypes and
 * otherwise leaves it undecided; subtype checks are allowed and subclass-name checks are left
 * undecided.
 */
package json.typing;

import com.fasterxml.jackson.databind.jsontype.PolymorphicTypeValidator;

import com.fasterxml.jackson.databind.JavaType;

public final class DenyListTypeValidator extends TypeValidator {
    private static final long serialVersionUID = 1;

    @Override // json.typing.TypeValidator
    public final PolymorphicTypeValidator.Validity validateBaseType(JavaType javaType) {
        // No hierarchy check is made: a base of java.io.FileInputStream, though it is Closeable,
        // is not in the set and so comes back INDETERMINATE.
        return DeniedTypes.INSTANCE.deniedClassNames.contains(javaType.getRawClass().getName()) ? PolymorphicTypeValidator.Validity.DENIED : PolymorphicTypeValidator.Validity.INDETERMINATE;
    }

    @Override // json.typing.TypeValidator
    public final PolymorphicTypeValidator.Validity validateSubClassName() {
        return PolymorphicTypeValidator.Validity.INDETERMINATE;
    }

    @Override // json.typing.TypeValidator
    public final PolymorphicTypeValidator.Validity validateSubType() {
        return PolymorphicTypeValidator.Validity.ALLOWED;
    }
}
