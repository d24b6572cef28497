/*
 * Base for typed deserializers: subclasses read values whose JSON shape is any, array, object or
 * scalar, and can be rebound to a property. The static deserializeIfNatural turns the current
 * scalar token into the matching boxed Java value when the target type accepts it, and returns
 * null otherwise.
 */
package json.typing;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;

public abstract class TypeDeserializer {
    public TypeDeserializer() {
    }

    public abstract Object deserializeTypedFromAny(JsonParser parser, DeserializationContext deserializationContext);

    public abstract Object deserializeTypedFromArray(JsonParser parser, DeserializationContext deserializationContext);

    public abstract Object deserializeTypedFromObject(JsonParser parser, DeserializationContext deserializationContext);

    public abstract Object deserializeTypedFromScalar(JsonParser parser, DeserializationContext deserializationContext);

    public abstract TypeDeserializer forProperty(BeanProperty beanProperty);

    public abstract JsonTypeInfo.As getTypeInclusion();

    /**
     * Acceptance is cls.isAssignableFrom on the boxed type: a Number or Object target takes
     * VALUE_NUMBER_INT as an Integer, but a Long target gets null because Long is not assignable
     * from Integer.
     */
    public static Object deserializeIfNatural(JsonParser parser, JavaType javaType) throws java.io.IOException {
        Class cls = javaType.getRawClass();
        JsonToken token = parser.currentToken();
        // No current token, as before the parser has advanced, yields null.
        if (token != null) {
            switch (token) {
                case VALUE_TRUE:
                    if (cls.isAssignableFrom(Boolean.class)) {
                        return Boolean.TRUE;
                    }
                    return null;
                case VALUE_FALSE:
                    if (cls.isAssignableFrom(Boolean.class)) {
                        return Boolean.FALSE;
                    }
                    return null;
                case VALUE_NUMBER_FLOAT:
                    if (cls.isAssignableFrom(Double.class)) {
                        // Every float token becomes a Double, so a Float target gets null.
                        return Double.valueOf(parser.getDoubleValue());
                    }
                    return null;
                case VALUE_EMBEDDED_OBJECT:
                case START_OBJECT:
                case START_ARRAY:
                default:
                    return null;
                case VALUE_STRING:
                    if (cls.isAssignableFrom(String.class)) {
                        return parser.getText();
                    }
                    return null;
                case VALUE_NUMBER_INT:
                    // getIntValue reports an error for numbers outside int range rather than
                    // truncating them.
                    if (cls.isAssignableFrom(Integer.class)) {
                        return Integer.valueOf(parser.getIntValue());
                    }
                    return null;
            }
        }
        return null;
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public TypeDeserializer(int i) {
    }
}
