package app.chat.content;

import app.model.EntityType;

/**
 * Content with a timestamp and an info type, linked to a next one.
 */
public interface MessageContent {
    /** Orders the contents of a list (the chat messages by time). */
    long sortKey();

    /** Who the content is shown as coming from. */
    EntityType contentType();

    /** A copy that can be changed without touching the shown item. */
    MessageContent copy();

    default long getTimeMillis() {
        return sortKey();
    }

    default EntityType getInfo() {
        return contentType();
    }

    /** The kind of row the content is shown in. */
    default EntityType messageType() {
        return contentType();
    }

    /** No content follows unless an implementation links one. */
    default MessageContent getNext() {
        return null;
    }

}
