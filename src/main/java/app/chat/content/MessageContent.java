package app.chat.content;

import app.model.EntityType;

/**
 * Content with a timestamp and an info type, linked to a next one.
 */
public interface MessageContent {
    long getTimeMillis();

    EntityType getInfo();

    MessageContent getNext();

}
