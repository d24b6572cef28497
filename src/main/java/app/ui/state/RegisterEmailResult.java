/*
 * RegisterResult variant carrying one string value, kept as passed in.
 */
package app.ui.state;

public final class RegisterEmailResult implements RegisterResult {

    public final String value;

    public RegisterEmailResult(String str) {
        this.value = str;
    }
}
