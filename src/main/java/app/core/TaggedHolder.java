package app.core;

/**
 * A value tagged with the kind of use it serves, with an optional second value: the TIFF text
 * encodings keep their 8-byte prefix in [data] and the charset name in [extra]; a screen registers
 * its context holder in [current] before it inflates its layout.
 */
public final class TaggedHolder {
    /** The holder registered last (the image viewer registers its context holder). */
    public static TaggedHolder current;

    public final int tag;
    public final Object data;
    public final Object extra;

    public TaggedHolder(int tag, Object data, Object extra) {
        this.tag = tag;
        this.data = data;
        this.extra = extra;
    }

    public TaggedHolder(int tag, Object data) {
        this(tag, data, null);
    }

    public TaggedHolder(Object data) {
        this(0, data, null);
    }
}
