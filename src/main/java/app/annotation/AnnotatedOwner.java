/*
 * Contract for a declaration container that exposes its annotations and can look up a class source
 * by fully qualified name.
 */
package app.annotation;

import java.util.Collection;

import elements.ElementSource;

public interface AnnotatedOwner extends DeclarationContainer {
    Collection getAnnotations();

    ElementSource findClass(kotlin.reflect.jvm.internal.impl.name.FqName classId);
}
