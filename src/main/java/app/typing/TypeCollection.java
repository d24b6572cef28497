/*
 * Interface extending StartupCallback without declaring any members of its own.
 */
package app.typing;

public interface TypeCollection extends StartupCallback {
}
