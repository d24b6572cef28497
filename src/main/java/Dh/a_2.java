/*
 * Describes the DCX image format: c reports its extensions, d the format itself, and e returns
 * null for any input.
 */
package Dh;

import org.apache.commons.imaging.ImageFormats;

import yh.b_2;
import yh.c_2;
import yh.e_2;

import zh.g_2;

public final class a_2 extends c_2 {
    public static final String[] d;

    static {
        ImageFormats formats = ImageFormats.DCX;
        formats.getDefaultExtension();
        // The extensions are fetched once at class load, and every c() call returns this same
        // array.
        d = formats.getExtensions();
    }

    @Override
    public final String[] c() {
        return d;
    }

    @Override
    public final b_2[] d() {
        return new b_2[]{ImageFormats.DCX};
    }

    @Override
    public final g_2 e(Ah.a_2 a_, e_2 e_) {
        return null;
    }
}
