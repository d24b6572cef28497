package app.annotation;

import java.util.Collection;

import app.lookup.NamedElement;

/**
 * Extends DeclarationContainer with annotation access and lookup of a class by id.
 */
public interface AnnotatedOwner extends DeclarationContainer {
    Collection getAnnotations();

    NamedElement findClass(kotlin.reflect.jvm.internal.impl.name.c_2 classId);
}
