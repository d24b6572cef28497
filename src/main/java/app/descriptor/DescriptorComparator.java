/*
 * Compares declarations in two ways, chosen by kind. Kind 0, shared as INSTANCE, puts higher
 * declaration ranks first and breaks ties by name. Any other kind compares classes by the string
 * from DescriptorNames.fqNameOf.
 */
package app.descriptor;

import java.util.Comparator;

import app.declarations.ClassDeclaration;
import app.declarations.ConstructorDeclaration;
import app.declarations.Declaration;
import app.declarations.FunctionDeclaration;
import app.declarations.PropertyDeclaration;
import app.di4.SelectableItem;
import app.resolve.DescriptorNames;
import app.util.ComparisonUtils;

public final class DescriptorComparator implements Comparator {
    public static final DescriptorComparator INSTANCE = new DescriptorComparator(0);
    public final int kind;

    public DescriptorComparator(int i) {
        this.kind = i;
    }

    /**
     * Ranks: enum entry 8, constructor 7, property 6 without a receiver parameter and 5 with one,
     * function 4 or 3 likewise, class 2, SelectableItem 1, anything else 0. The enum-entry test
     * comes first, so it wins over any other match.
     */
    public static int rankOf(Declaration descriptor) {
        if (DescriptorUtil.isEnumEntry(descriptor)) {
            return 8;
        }
        if (descriptor instanceof ConstructorDeclaration) {
            return 7;
        }
        if (descriptor instanceof PropertyDeclaration) {
            return ((PropertyDeclaration) descriptor).getReceiverParameter() == null ? 6 : 5;
        }
        if (descriptor instanceof FunctionDeclaration) {
            return ((FunctionDeclaration) descriptor).getReceiverParameter() == null ? 4 : 3;
        }
        if (descriptor instanceof ClassDeclaration) {
            return 2;
        }
        return descriptor instanceof SelectableItem ? 1 : 0;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Declaration first = (Declaration) obj;
                Declaration second = (Declaration) obj2;

                // Subtracting first from second sorts higher ranks first. A constructor (7)
                // against a property (6) gives 6 - 7 = -1, so the constructor comes first; ranks
                // of 0 to 8 cannot overflow.
                int compare = rankOf(second) - rankOf(first);
                if (compare != 0) {
                    return compare;
                }
                if (DescriptorUtil.isEnumEntry(first) && DescriptorUtil.isEnumEntry(second)) {
                    return 0;
                }
                int compareTo = first.getName().a.compareTo(second.getName().a);
                if (compareTo != 0) {
                    return compareTo;
                }
                return 0;
            default:
                return ComparisonUtils.compareValues(DescriptorNames.fqNameOf((ClassDeclaration) obj).asString(), DescriptorNames.fqNameOf((ClassDeclaration) obj2).asString());
        }
    }
}
