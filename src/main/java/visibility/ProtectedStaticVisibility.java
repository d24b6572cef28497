package visibility;

import Fc.b0_2;
import Fc.f0_2;

/**
 * Visibility level used for entries with "protected static" accessor visibility.
 */
public final class ProtectedStaticVisibility
    extends f0_2
{
    /**
     * Shared instance. b() emits plain protected and keeps "protected static" only inside a block
     * comment.
     */
    public final static ProtectedStaticVisibility PROTECTED_STATIC
        = new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String name, boolean priorityCheck) {
        super(name, priorityCheck);
    }

    @Override
    public final String b() { return "protected/*protected static*/"; }

    @Override
    public final f0_2 c() {
        return b0_2.c;
    }
}
