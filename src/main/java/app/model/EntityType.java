package app.model;

public enum EntityType {
    APP_USER, OTHER_USER, SHOW, CHAT, SURVEY, LINK, TIMETABLE, WEB_PAGE, PURCHASED_ITEM_COLLECTION, TICKET_COLLECTION, SHOP_PRODUCT, WEB_WIDGET, LINKEDIN, CAROUSEL, HEADING, SHOW_HEADER;

    public final int code;

    /** The RecyclerView view type of rows of this kind. */
    public int getViewType() {
        return code;
    }

    /**
     * Holds the counter outside the enum, as an enum's own static fields cannot be read while its
     * constants are being built.
     */
    private static final class Codes {
        static int nextId;
    }

    {
        // Each constant takes the next value of the counter, so codes run 0, 1, 2 ... in
        // declaration order.
        this.code = Codes.nextId++;
    }
}
