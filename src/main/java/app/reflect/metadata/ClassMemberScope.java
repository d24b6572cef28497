package app.reflect.metadata;

import app.reflect.structure.FunctionMember;
import app.reflect.structure.PropertyMember;

import java.util.Collection;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.name.h_2;

/**
 * Member lookup by name; names are h_2 values, not plain strings.
 */
public interface ClassMemberScope {
    Set getFunctionNames();

    PropertyMember getProperty(h_2 name);

    FunctionMember getFunction(h_2 name);

    Set getVariableNames();

    Set getClassifierNames();

    Collection getContributedDescriptors(h_2 name);
}
