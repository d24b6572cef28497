/*
 * Declares the protobuf extensions that attach annotation data to Kotlin metadata messages, and
 * registers them all in one call. Each field pairs a containing message type with a field number
 * and a value type. Most are repeated Annotation lists at number 150 on declaration messages such
 * as Class, Function, Property and Type. Package carries a single int at 151, and Property also
 * carries annotation lists at 152 and 153 plus a single annotation argument value at 151. Parsing
 * decodes these fields as extensions only when the parser is given a registry that
 * registerAllExtensions has filled.
 */
package app.metadata;


import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public abstract class ProtoExtensions {

    /**
     * Singular INT32 extension on Package at number 151, with a default of 0. The two nulls give
     * no message default and no enum map, since a plain integer needs neither.
     */
    public static final GeneratedMessageLite.GeneratedExtension intExtension = GeneratedMessageLite.newSingularGeneratedExtension(
                    ProtoBuf.Package.getDefaultInstance(),
                    0,
                    null,
                    null,
                    151,
                    WireFormat.FieldType.INT32,
                    Integer.class
            );

    /**
     * Repeated Annotation list at number 150 on Class; false marks it unpacked. The same number is
     * reused below on other containing types, which is allowed because an extension is identified
     * by its containing type together with its number.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionOne =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Class.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class
            );

    public static final GeneratedMessageLite.GeneratedExtension messageExtensionTwo =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Constructor.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class
            );

    public static final GeneratedMessageLite.GeneratedExtension messageExtensionThree =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Function.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class
            );

    public static final GeneratedMessageLite.GeneratedExtension messageExtensionFour =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class
            );

    /**
     * Property holds four extensions, at 150, 151, 152 and 153. Keep these numbers distinct,
     * because two extensions with the same containing type and number would clash in the registry.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionFive =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    152,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class
            );

    public static final GeneratedMessageLite.GeneratedExtension messageExtensionSix =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    153,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class
            );

    /**
     * Unlike its neighbours, this extension is singular: one Annotation.Argument.Value on Property
     * at number 151, which defaults to the Value default instance when absent.
     */
    public static final GeneratedMessageLite.GeneratedExtension classExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
                    ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
                    null,
                    151,
                    WireFormat.FieldType.MESSAGE,
                    ProtoBuf.Annotation.Argument.Value.class
            );

    public static final GeneratedMessageLite.GeneratedExtension messageExtensionSeven =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.EnumEntry.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class
            );

    public static final GeneratedMessageLite.GeneratedExtension messageExtensionEight =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.ValueParameter.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class
            );

    public static final GeneratedMessageLite.GeneratedExtension messageExtensionNine =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Type.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class
            );

    public static final GeneratedMessageLite.GeneratedExtension messageExtensionTen =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.TypeParameter.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class
            );

    /**
     * Adds each of the twelve fields above to the registry so that parsing with it decodes them.
     * Any new extension field must also be added here, or it will not be decoded.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(intExtension);
        registry.add(messageExtensionOne);
        registry.add(messageExtensionTwo);
        registry.add(messageExtensionThree);
        registry.add(messageExtensionFour);
        registry.add(messageExtensionFive);
        registry.add(messageExtensionSix);
        registry.add(classExtension);
        registry.add(messageExtensionSeven);
        registry.add(messageExtensionEight);
        registry.add(messageExtensionNine);
        registry.add(messageExtensionTen);
    }
}
