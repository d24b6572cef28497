/*
 * Serializable base for polymorphic type checks: one on the declared base type, plus argument-free
 * checks for subclass names and subtypes, each giving a Jackson Validity.
 */
package json.typing;

import com.fasterxml.jackson.databind.jsontype.PolymorphicTypeValidator;

import com.fasterxml.jackson.databind.JavaType;

import java.io.Serializable;

public abstract class TypeValidator implements Serializable {
    private static final long serialVersionUID = 1;

    public abstract PolymorphicTypeValidator.Validity validateBaseType(JavaType javaType);

    public abstract PolymorphicTypeValidator.Validity validateSubClassName();

    public abstract PolymorphicTypeValidator.Validity validateSubType();
}
