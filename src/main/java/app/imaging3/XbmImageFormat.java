/*
 * Describes the XBM image format using the extensions and format constant from Apache Commons
 * Imaging's ImageFormats.XBM. The extension array is read once at class load, and the same array
 * is returned on every call.
 */
package app.imaging3;

import org.apache.commons.imaging.ImageFormats;

import player.PlayerBase;

import app.imaging.ImageFormat;
import app.imaging.ImageInfo;
import app.imaging.ImageParams;

import app.writer.ImageWriter;

public final class XbmImageFormat extends ImageInfo {
    public static final String[] extensions;

    static {
        ImageFormats imageFormats = ImageFormats.XBM;
        imageFormats.getDefaultExtension();
        extensions = imageFormats.getExtensions();
    }

    @Override
    public final String[] getExtensions() {
        return extensions;
    }

    @Override
    public final ImageFormat[] getFormats() {
        // A new one-element array is built on each call, so a caller that changes it does not
        // affect later calls.
        return new ImageFormat[]{ImageFormats.XBM};
    }

    @Override
    public final ImageWriter getWriter(PlayerBase outputStream, ImageParams imageParams) {
        return null;
    }
}
