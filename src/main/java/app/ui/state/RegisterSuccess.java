/*
 * RegisterResult variant with no data, shared as the single INSTANCE.
 */
package app.ui.state;

public final class RegisterSuccess implements RegisterResult {

    public static final RegisterSuccess INSTANCE = new RegisterSuccess();
}
