/*
 * Creates, without throwing it, the IllegalArgumentException for an unrecognised image format or
 * file extension, chosen by kind.
 */
package app.util.format;

import java.util.function.Supplier;

import org.apache.commons.imaging.ImageFormat;

public final class FormatExceptionSupplier implements Supplier {
    public final int kind;
    public final Object value;

    public FormatExceptionSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Kind 0 casts value to ImageFormat, and every other kind casts it to String.
        switch (kind) {
            case 0:
                return new IllegalArgumentException("Unknown Format: " + (ImageFormat) value);
            default:
                return new IllegalArgumentException("Unknown Extension: " + (String) value);
        }
    }
}
