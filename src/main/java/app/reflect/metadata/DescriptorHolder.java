package app.reflect.metadata;

import kotlin.jvm.internal.Lambda;
import app.reflect.descriptors.Descriptor;

/**
 * Wraps one descriptor; passes 0 to the Variant constructor.
 */
public final class DescriptorHolder extends Lambda {
    public final Descriptor descriptor;

    public DescriptorHolder(Descriptor descriptor) {
        super(0);
        this.descriptor = descriptor;
    }
}
