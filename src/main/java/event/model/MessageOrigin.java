/*
 * Four message origins: show, chat, other user and app user.
 */
package event.model;

public enum MessageOrigin {
    SHOW,
    CHAT,
    OTHER_USER,
    APP_USER
}
