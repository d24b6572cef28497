/*
 * Answers questions about value classes from compiler descriptors: whether a class or type is an
 * inline class, whether a getter or variable is its underlying property, and what the underlying
 * type is. Each check reads the class descriptor's value-class representation and tests whether it
 * is the inline or the multi-field kind. The object keeps no state, so the methods can be called
 * in any order.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.InlineClassRepresentation
import kotlin.reflect.jvm.internal.impl.descriptors.MultiFieldValueClassRepresentation
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

object InlineClasses {
    init {
        ClassId.topLevel(FqName("kotlin.jvm.JvmInline"))
    }

    /**
     * Only property getters qualify, and the property they belong to must be the one named as the
     * inline class's underlying property.
     */
    fun isUnderlyingPropertyOfInlineClass(descriptor: CallableMemberDescriptor): Boolean {
        return descriptor is PropertyGetterDescriptor && isUnderlyingPropertyNamed(descriptor.correspondingProperty)
    }

    /**
     * True only for a class whose value-class representation is the single-field inline kind;
     * multi-field value classes give false.
     */
    fun isInlineClassDescriptor(descriptor: DeclarationDescriptor): Boolean {
        return descriptor is ClassDescriptor && descriptor.valueClassRepresentation is InlineClassRepresentation<*>
    }

    /**
     * A type whose constructor has no declaration descriptor, such as an unresolved type, is never
     * treated as inline.
     */
    fun isInlineClassType(type: KotlinType): Boolean {
        val classifier = type.constructor.declarationDescriptor
        return if (classifier != null) isInlineClassDescriptor((classifier as DeclarationDescriptor)) else false
    }

    /**
     * Extension properties are rejected first; otherwise the variable's name is compared with the
     * underlying property name of its containing inline class.
     */
    fun isUnderlyingPropertyNamed(variable: VariableDescriptor): Boolean {
        return if (variable.extensionReceiverParameter != null)
            false
        else {
            val owner = variable.containingDeclaration
            val classDescriptor = owner as? ClassDescriptor
            var underlyingName: Name? = null
            if (classDescriptor != null) {
                val representation = classDescriptor.valueClassRepresentation
                val inlineRepresentation = representation as? InlineClassRepresentation<*>
                if (inlineRepresentation != null) {
                    underlyingName = inlineRepresentation.underlyingPropertyName
                }
            }
            // When the owner is not an inline class, underlyingName stays null, and the comparison
            // is false because a descriptor's name is not null.
            underlyingName == variable.name
        }
    }

    /**
     * Accepts either kind of value class: single-field inline classes or multi-field value
     * classes.
     */
    fun isInlineOrMultiFieldValueClass(descriptor: DeclarationDescriptor): Boolean {
        return isInlineClassDescriptor(descriptor) || descriptor is ClassDescriptor && descriptor.valueClassRepresentation is MultiFieldValueClassRepresentation<*>
    }

    /**
     * Returns null for non-class classifiers and for classes that are not inline; otherwise the
     * representation's underlying type is cast to SimpleType.
     */
    fun getInlineClassUnderlyingType(type: KotlinType): SimpleType? {
        val classifier = type.constructor.declarationDescriptor
        return (classifier as? ClassDescriptor)?.run {
            (valueClassRepresentation as? InlineClassRepresentation<*>)?.underlyingType as SimpleType?
        }
    }
}
