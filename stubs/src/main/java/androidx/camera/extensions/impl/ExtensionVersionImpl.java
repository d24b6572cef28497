// Stand-in for androidx.camera:camera-extensions-stub (the OEM vendor interface of CameraX
// extensions; not served here). A phone maker ships the real class in its system image; this one
// stands for a device that ships none.
package androidx.camera.extensions.impl;

/** The device's vendor library for CameraX extensions (night, HDR, bokeh ...). */
public class ExtensionVersionImpl {

    /**
     * The vendor library's own version, given the extensions version the app was built for, or
     * null when the device has no vendor library: then the app uses no vendor extension.
     */
    public String checkApiVersion(String version) {
        return null;
    }
}
