/*
 * Registers PSD as an image format the parser framework accepts. The format constant and its file
 * extensions come from Apache Commons Imaging, and the extensions are read once when the class
 * loads.
 */
package app.imageformat;

import imagecore.FormatParser;
import imagecore.ImageFormat;
import imagecore.ImageParams;

import org.apache.commons.imaging.ImageFormats;

import player.PlayerBase;

import writers.ImageWriter;

public final class PsdImageParser extends FormatParser {

    public static final String[] extensions;

    static {
        ImageFormats formats = ImageFormats.PSD;
        formats.getDefaultExtension();
        // The extensions array is shared by all calls and is filled once in this static block.
        extensions = formats.getExtensions();
    }

    @Override
    public final ImageWriter createWriter(PlayerBase playerBase, ImageParams imageParams) {
        return null;
    }

    @Override
    public final ImageFormat[] acceptedFormats() {
        return new ImageFormat[]{ImageFormats.PSD};
    }

    @Override
    public final String[] acceptedExtensions() {
        // A clone is returned so callers cannot change the shared static array.
        return (String[]) extensions.clone();
    }
}
