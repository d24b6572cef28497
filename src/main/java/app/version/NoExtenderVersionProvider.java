/*
 * Version provider that always reports no version by returning null.
 */
package app.version;

public final class NoExtenderVersionProvider extends ExtenderVersionProvider {

    @Override
    public final Version getVersion() {
        return null;
    }
}
