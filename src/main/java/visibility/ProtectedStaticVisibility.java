package visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

/**
 * Visibility level used for entries with "protected static" accessor visibility.
 */
public final class ProtectedStaticVisibility
    extends Visibility
{
    /**
     * Shared instance. getInternalDisplayName() emits plain protected and keeps "protected static" only inside a block
     * comment.
     */
    public final static ProtectedStaticVisibility PROTECTED_STATIC
        = new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String name, boolean priorityCheck) {
        super(name, priorityCheck);
    }

    @Override
    public final String getInternalDisplayName() { return "protected/*protected static*/"; }

    @Override
    public final Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }
}
