/*
 * Base for serializers that write a type id around a value. createTypeId builds the WritableTypeId
 * for a value and its start token and sets its inclusion from getTypeInclusion; the prefix and
 * suffix writers take that object.
 */
package json.typing;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.type.WritableTypeId;

import com.fasterxml.jackson.core.util.VersionUtil;
import com.fasterxml.jackson.databind.BeanProperty;

public abstract class TypeSerializer {
    public abstract TypeSerializer forProperty(BeanProperty beanProperty);

    public abstract String getPropertyName();

    public abstract JsonTypeInfo.As getTypeInclusion();

    public abstract WritableTypeId writeTypePrefix(JsonGenerator generator, WritableTypeId typeIdInfo);

    public abstract WritableTypeId writeTypeSuffix(JsonGenerator generator, WritableTypeId typeIdInfo);

    public final WritableTypeId createTypeId(JsonToken jsonToken, Object obj) {
        WritableTypeId typeIdInfo = new WritableTypeId(obj, jsonToken);
        // The three property styles also carry the name from getPropertyName: EXISTING_PROPERTY
        // becomes PAYLOAD_PROPERTY, EXTERNAL_PROPERTY becomes PARENT_PROPERTY and PROPERTY becomes
        // METADATA_PROPERTY, while the wrapper styles carry no name.
        switch (getTypeInclusion()) {
            case EXISTING_PROPERTY:
                typeIdInfo.include = WritableTypeId.Inclusion.PAYLOAD_PROPERTY;
                typeIdInfo.asProperty = getPropertyName();
                return typeIdInfo;
            case EXTERNAL_PROPERTY:
                typeIdInfo.include = WritableTypeId.Inclusion.PARENT_PROPERTY;
                typeIdInfo.asProperty = getPropertyName();
                return typeIdInfo;
            case PROPERTY:
                typeIdInfo.include = WritableTypeId.Inclusion.METADATA_PROPERTY;
                typeIdInfo.asProperty = getPropertyName();
                return typeIdInfo;
            case WRAPPER_ARRAY:
                typeIdInfo.include = WritableTypeId.Inclusion.WRAPPER_ARRAY;
                return typeIdInfo;
            case WRAPPER_OBJECT:
                typeIdInfo.include = WritableTypeId.Inclusion.WRAPPER_OBJECT;
                return typeIdInfo;
            default:
                // Any other inclusion value raises an internal error from throwInternal, so the
                // throw after it is not normally reached.
                VersionUtil.throwInternal();
                throw null;
        }
    }
}
