package app.reflect.metadata;

import app.common.Variant;
import app.reflect.descriptors.Descriptor;

/**
 * Wraps one descriptor; passes 0 to the Variant constructor.
 */
public final class DescriptorHolder extends Variant {
    public final Descriptor descriptor;

    public DescriptorHolder(Descriptor descriptor) {
        super(0);
        this.descriptor = descriptor;
    }
}
