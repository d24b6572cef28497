/*
 * Parser registered for the PCX format: it reports PCX as its single format and PCX's extensions,
 * which are read once when the class loads. Its e method returns null for any source and
 * parameters.
 */
package imageformat;

import Ah.a_2;

import org.apache.commons.imaging.ImageFormats;

import yh.b_2;
import yh.c_2;
import yh.e_2;

import zh.g_2;

public final class PcxImageParser
    extends c_2
{
    public final static String[] EXTENSIONS;

    static {
        ImageFormats format = ImageFormats.PCX;
        format.getDefaultExtension();
        EXTENSIONS = format.getExtensions();
    }

    public PcxImageParser() {}

    @Override
    public final b_2[] d() {
        return new b_2[]{ ImageFormats.PCX };
    }

    @Override
    public final String[] c() { return EXTENSIONS; }

    @Override
    public final g_2 e(a_2 src,
                       e_2 params)
    {
        return null;
    }
}
