/*
 * Declares lookups over a class's members: sets of function, variable and classifier names, plus
 * single-member and collection lookups keyed by a Kotlin reflection Name.
 */
package app.reflect.metadata;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaRecordComponent;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;

import java.util.Collection;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ClassMemberScope {
    Set getFunctionNames();

    JavaField getProperty(Name name);

    /**
     * The declared return type here is a record component, not a method.
     */
    JavaRecordComponent getFunction(Name name);

    Set getVariableNames();

    Set getClassifierNames();

    Collection getContributedDescriptors(Name name);
}
