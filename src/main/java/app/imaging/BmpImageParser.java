/*
 * Declares BMP support for an image parser. It reports the extensions and format that ImageFormats
 * gives for BMP, and returns null when asked for a writer.
 */
package app.imaging;

import java.util.logging.Logger;

import org.apache.commons.imaging.ImageFormats;

import player.PlayerBase;

import imaging.ImageFormat;
import imaging.ImageParams;
import imaging.ImageParser;

import imagingio.ImageWriter;

public final class BmpImageParser extends ImageParser {
    public static final String[] extensions;

    static {
        Logger.getLogger(BmpImageParser.class.getName());
        ImageFormats format = ImageFormats.BMP;
        format.getDefaultExtension();
        // Read once at class initialization; getAcceptedExtensions hands back this same stored
        // array on every call.
        extensions = format.getExtensions();
    }

    @Override // imaging.ImageParser
    public final String[] getAcceptedExtensions() {
        return extensions;
    }

    @Override // imaging.ImageParser
    public final ImageFormat[] getAcceptedTypes() {
        // Unlike the extensions, a new one-element array is built on each call.
        return new ImageFormat[]{ImageFormats.BMP};
    }

    // Not provided for this format.
    @Override // imaging.ImageParser
    public final ImageWriter e(PlayerBase playerBase, ImageParams imageParams) {
        return null;
    }
}
