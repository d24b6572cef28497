package app.model;

public enum ItemType {
    CHAT,
    HEADER;
    public final int code;

    /**
     * Holds the counter outside the enum, as an enum's own static fields cannot be read while its
     * constants are being built.
     */
    private static final class Codes {
        static int nextId;
    }

    {
        // Each constant takes the next value of the counter, so codes run 0, 1 ... in declaration
        // order.
        this.code = Codes.nextId++;
    }
}
