package app.reflect.metadata;

import app.collections.ListUtils;
import app.reflect.descriptors.Descriptor;
import app.sequence.DescriptorNames;

import java.util.Comparator;

/**
 * Orders descriptors by the string form of their fully qualified names; both arguments must be
 * Descriptors.
 */
public final class DescriptorComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ListUtils.compareValues(DescriptorNames.fqNameOf((Descriptor) obj).asString(), DescriptorNames.fqNameOf((Descriptor) obj2).asString());
    }
}
