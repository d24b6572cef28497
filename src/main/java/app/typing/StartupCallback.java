package app.typing;

/**
 * Base interface of TypeCollection; its subtypes declare no members, and no caller reads any
 * member through it.
 */
public interface StartupCallback {
}
