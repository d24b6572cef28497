package json.typing;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.e_2;
import com.fasterxml.jackson.core.type.WritableTypeId;

import app.json2.JsonUtils;
import com.fasterxml.jackson.databind.BeanProperty;
import typeid.TypeIdInfo;

/**
 * Writes type ids around serialized values in the style given by getTypeInclusion.
 */
public abstract class TypeSerializer {
    public abstract TypeSerializer forProperty(BeanProperty beanProperty);

    public abstract String getPropertyName();

    public abstract JsonTypeInfo.As getTypeInclusion();

    public abstract TypeIdInfo writeTypePrefix(e_2 generator, TypeIdInfo typeIdInfo);

    public abstract TypeIdInfo writeTypeSuffix(e_2 generator, TypeIdInfo typeIdInfo);

    /**
     * Maps the inclusion style to where the id is written. EXISTING_PROPERTY becomes
     * PAYLOAD_PROPERTY, named by getPropertyName.
     */
    public final TypeIdInfo createTypeId(JsonToken jsonToken, Object obj) {
        TypeIdInfo typeIdInfo = new TypeIdInfo(jsonToken, obj);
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
                // Wrapper styles carry no property name, so asProperty stays unset.
                typeIdInfo.include = WritableTypeId.Inclusion.WRAPPER_ARRAY;
                return typeIdInfo;
            case WRAPPER_OBJECT:
                typeIdInfo.include = WritableTypeId.Inclusion.WRAPPER_OBJECT;
                return typeIdInfo;
            default:
                JsonUtils.fail();
                // throw null ensures this branch never returns normally, even if fail returns.
                throw null;
        }
    }
}
