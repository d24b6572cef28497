package app.metadata;

import app.metadata.proto.AnnotationArgumentValueProto;
import app.metadata.proto.AnnotationProto;
import app.metadata.proto.ClassProto;
import app.metadata.proto.ConstructorProto;
import app.metadata.proto.EnumEntryProto;
import app.metadata.proto.FunctionProto;
import app.metadata.proto.PackageProto;
import app.metadata.proto.PropertyProto;
import app.metadata.proto.TypeParameterProto;
import app.metadata.proto.TypeProto;
import app.metadata.proto.ValueParameterProto;

import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat$FieldType;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;
import kotlin.reflect.jvm.internal.impl.protobuf.p_2;
import kotlin.reflect.jvm.internal.impl.protobuf.q_2;

/**
 * Holds the protobuf extension descriptors for the metadata messages. registerAllExtensions must
 * see every one of them, or a parse that uses the registry keeps those fields as unknown bytes.
 */
public abstract class ProtoExtensions {

    /**
     * An int32 extension on PackageProto at field 151. The null argument means no enum lookup is
     * attached, which is only valid because the field type is not ENUM.
     */
    public static final p_2 intExtension = q_2.h(
            PackageProto.DEFAULT_INSTANCE,
            0,
            null,
            151,
            WireFormat$FieldType.INT32,
            Integer.class
    );

    /**
     * Each message type below carries an AnnotationProto extension at field 150. The same number
     * is allowed across different extended types, because each descriptor is keyed by its
     * containing message.
     */
    public static final p_2 messageExtensionOne =
            q_2.g(
                    ClassProto.DEFAULT_INSTANCE,
                    AnnotationProto.DEFAULT_INSTANCE,
                    150,
                    WireFormat$FieldType.MESSAGE,
                    AnnotationProto.class
            );

    public static final p_2 messageExtensionTwo =
            q_2.g(
                    ConstructorProto.DEFAULT_INSTANCE,
                    AnnotationProto.DEFAULT_INSTANCE,
                    150,
                    WireFormat$FieldType.MESSAGE,
                    AnnotationProto.class
            );

    public static final p_2 messageExtensionThree =
            q_2.g(
                    FunctionProto.DEFAULT_INSTANCE,
                    AnnotationProto.DEFAULT_INSTANCE,
                    150,
                    WireFormat$FieldType.MESSAGE,
                    AnnotationProto.class
            );

    public static final p_2 messageExtensionFour =
            q_2.g(
                    PropertyProto.DEFAULT_INSTANCE,
                    AnnotationProto.DEFAULT_INSTANCE,
                    150,
                    WireFormat$FieldType.MESSAGE,
                    AnnotationProto.class
            );

    /**
     * PropertyProto uses three separate annotation fields, 150, 152 and 153. Reusing one of these
     * numbers on PropertyProto would clash when parsing.
     */
    public static final p_2 messageExtensionFive =
            q_2.g(
                    PropertyProto.DEFAULT_INSTANCE,
                    AnnotationProto.DEFAULT_INSTANCE,
                    152,
                    WireFormat$FieldType.MESSAGE,
                    AnnotationProto.class
            );

    public static final p_2 messageExtensionSix =
            q_2.g(
                    PropertyProto.DEFAULT_INSTANCE,
                    AnnotationProto.DEFAULT_INSTANCE,
                    153,
                    WireFormat$FieldType.MESSAGE,
                    AnnotationProto.class
            );

    /**
     * A message-typed extension on PropertyProto at field 151, built through the h overload with
     * an explicit default value. Field 151 does not collide with the int extension, because that
     * one extends PackageProto.
     */
    public static final p_2 classExtension =
            q_2.h(
                    PropertyProto.DEFAULT_INSTANCE,
                    AnnotationArgumentValueProto.DEFAULT_INSTANCE,
                    AnnotationArgumentValueProto.DEFAULT_INSTANCE,
                    151,
                    WireFormat$FieldType.MESSAGE,
                    AnnotationArgumentValueProto.class
            );

    public static final p_2 messageExtensionSeven =
            q_2.g(
                    EnumEntryProto.DEFAULT_INSTANCE,
                    AnnotationProto.DEFAULT_INSTANCE,
                    150,
                    WireFormat$FieldType.MESSAGE,
                    AnnotationProto.class
            );

    public static final p_2 messageExtensionEight =
            q_2.g(
                    ValueParameterProto.DEFAULT_INSTANCE,
                    AnnotationProto.DEFAULT_INSTANCE,
                    150,
                    WireFormat$FieldType.MESSAGE,
                    AnnotationProto.class
            );

    public static final p_2 messageExtensionNine =
            q_2.g(
                    TypeProto.DEFAULT_INSTANCE,
                    AnnotationProto.DEFAULT_INSTANCE,
                    150,
                    WireFormat$FieldType.MESSAGE,
                    AnnotationProto.class
            );

    public static final p_2 messageExtensionTen =
            q_2.g(
                    TypeParameterProto.DEFAULT_INSTANCE,
                    AnnotationProto.DEFAULT_INSTANCE,
                    150,
                    WireFormat$FieldType.MESSAGE,
                    AnnotationProto.class
            );

    /**
     * Adds every descriptor to the registry. A descriptor left out here is not recognised when
     * messages are parsed with this registry.
     */
    public static void registerAllExtensions(h_2 registry) {
        registry.a(intExtension);
        registry.a(messageExtensionOne);
        registry.a(messageExtensionTwo);
        registry.a(messageExtensionThree);
        registry.a(messageExtensionFour);
        registry.a(messageExtensionFive);
        registry.a(messageExtensionSix);
        registry.a(classExtension);
        registry.a(messageExtensionSeven);
        registry.a(messageExtensionEight);
        registry.a(messageExtensionNine);
        registry.a(messageExtensionTen);
    }
}
