/*
 * Image kinds, each with a path segment and two flags, usesUuid and isPersistent; UNSUPPORTED sets
 * both flags false.
 */
package event.model;

public enum ImageType {
    CHAT_MESSAGE("chat/message", true, true),
    /**
     * Has the same path and flags as CHAT_MESSAGE, so only the constant itself tells the two
     * apart.
     */
    PRELOADED_CHAT_MESSAGE("chat/message", true, true),
    USER_PROFILE("user/profile", false, false),
    PHOTO_FILTER("filter", false, true),
    SHOW_COVER("show/cover", false, true),
    SHOW_BACKGROUND("show/background", false, true),
    QUEUE_ITEM("queue/item", false, false),
    PURCHASED_ITEM_PROOF("purchased/item/proof", true, false),
    PURCHASED_ITEM_ARTWORK("purchased/item/artwork", true, true),
    TICKET_ARTWORK("ticket/artwork", true, true),
    UNSUPPORTED("", false, false);
    
    public final boolean usesUuid;
    public final boolean isPersistent;
    public final String path;

    /**
     * Argument order is path, then usesUuid, then isPersistent.
     */
    ImageType(String path, boolean usesUuid, boolean isPersistent) {
        this.path = path;
        this.usesUuid = usesUuid;
        this.isPersistent = isPersistent;
    }
}
