/*
 * Message kinds with four flags: preview, comments, sharing and embed. Only WEB_PAGE and
 * SHOP_PRODUCT allow embedding.
 */
package event.model;

public enum MessageType {
    /**
     * Arguments run preview, comments, sharing, embed, which is not the order in which the fields
     * are declared.
     */
    TEXT(false, true, true, false),
    IMAGE(true, true, true, false),
    VIDEO(true, true, true, false),
    WEB_PAGE(true, true, true, true),
    WEB_WIDGET(false, true, true, false),
    SHOP_PRODUCT(true, true, true, true),
    PURCHASED_ITEM_COLLECTION(true, true, true, false),
    SURVEY(false, true, false, false),
    COUNTDOWN_CLOCK(false, true, true, false),
    /**
     * Uses the no-argument constructor, so all four flags are false.
     */
    SCREEN_TAKEOVER,
    LINK(true, true, true, false),
    SOCIAL_MEDIA_BUTTONS,
    MOVEMENT_DEMONSTRATOR,
    LINKEDIN(false, true, true, false),
    HEADING_1(false, false, true, false),
    ACTION_TRIGGER(false, false, false, false),
    UNSUPPORTED;
    
    public final boolean allowsComments;
    public final boolean allowsEmbed;
    public final boolean allowsPreview;
    public final boolean allowsSharing;

    MessageType() {
        // Delegates with every flag set to false.
        this(false, false, false, false);
    }

    MessageType(boolean allowsPreview, boolean allowsComments, boolean allowsSharing, boolean allowsEmbed) {
        this.allowsPreview = allowsPreview;
        this.allowsComments = allowsComments;
        this.allowsSharing = allowsSharing;
        this.allowsEmbed = allowsEmbed;
    }
}
