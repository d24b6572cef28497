/*
 * Zero-arity Kotlin Lambda that keeps one declaration descriptor in a final field set at
 * construction.
 */
package app.reflect.metadata;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public final class DescriptorHolder extends Lambda {
    public final DeclarationDescriptor descriptor;

    public DescriptorHolder(DeclarationDescriptor descriptor) {
        super(0);
        this.descriptor = descriptor;
    }
}
