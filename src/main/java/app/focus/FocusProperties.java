/*
 * Mutable holder for focus settings: an enabled flag plus one request state for each direction,
 * including enter, exit, before and after. The request fields are null until assigned.
 */
package app.focus;

public final class FocusProperties {
    public boolean enabled;
    public FocusRequestState up;
    public FocusRequestState down;
    public FocusRequestState left;
    public FocusRequestState right;
    public FocusRequestState next;
    public FocusRequestState previous;
    public FocusRequestState enter;
    public FocusRequestState exit;
    public FocusRequestState before;
    public FocusRequestState after;
}
