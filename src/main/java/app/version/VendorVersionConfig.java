/*
 * Single shared holder of the minimum required vendor version, 1.3.0.
 */
package app.version;

public final class VendorVersionConfig {
    public static final VendorVersionConfig INSTANCE = new VendorVersionConfig();

    public final Version requiredVersion = Version.parse("1.3.0");
}
