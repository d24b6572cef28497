/*
 * Exposes two boolean focus queries, has-focus and is-focused, for an implementer to answer.
 */
package app.focus;

public interface FocusedStateProvider {
    boolean getHasFocus();

    boolean isFocused();
}
