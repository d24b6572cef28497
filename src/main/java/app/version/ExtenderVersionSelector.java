/*
 * Picks the vendor extensions version. Each new instance asks the shared vendor object which API
 * version it offers against the required one and keeps the answer only when its major number
 * matches; otherwise getVersion gives null.
 */
package app.version;

import androidx.camera.extensions.impl.ExtensionVersionImpl;

import androidx.camera.core.Logger;

public final class ExtenderVersionSelector extends ExtenderVersionProvider {
    public static ExtensionVersionImpl extensionVersionImpl = null;
    public Version selectedVersion;

    {
        if (extensionVersionImpl == null) {
            extensionVersionImpl = new ExtensionVersionImpl();
        }
        VendorVersionConfig config = VendorVersionConfig.INSTANCE;
        //noinspection ConstantConditions
        Version vendorVersion = Version.parse(extensionVersionImpl.checkApiVersion(config.requiredVersion.toString()));
        if (vendorVersion != null) {
            // With 1.3.0 required, a vendor answer of "1.4.0" is selected, while "2.0.0" or
            // unparsable text leaves the selection null.
            if (config.requiredVersion.major == vendorVersion.major) {
                selectedVersion = vendorVersion;
            }
        }
        Logger.d("ExtenderVersion", "Selected vendor runtime: " + selectedVersion);
    }

    @Override
    public final Version getVersion() {
        return selectedVersion;
    }
}
