/*
 * Orders declaration descriptors by their fully qualified names, compared as plain strings, so
 * sorting gives alphabetical order by qualified name.
 */
package app.reflect.metadata;

import kotlin.comparisons.ComparisonsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

import java.util.Comparator;

public final class DescriptorComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be DeclarationDescriptors or the casts throw; for example, a.B sorts
        // before a.C.
        return ComparisonsKt.compareValues(DescriptorUtils.getFqName((DeclarationDescriptor) obj).asString(), DescriptorUtils.getFqName((DeclarationDescriptor) obj2).asString());
    }
}
