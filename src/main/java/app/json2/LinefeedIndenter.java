/*
 * Writes a line break followed by two spaces per nesting level for Jackson output. The shared
 * INSTANCE uses the system line separator, or "\n" if reading that property throws.
 */
package app.json2;

import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

public final class LinefeedIndenter extends DefaultPrettyPrinter.NopIndenter {

    public static final LinefeedIndenter INSTANCE;
    private static final long serialVersionUID = 1;

    public final int charsPerLevel;

    public final char[] indents;

    public final String eol;

    static {
        String str;
        try {
            str = System.getProperty("line.separator");
        } catch (Throwable unused) {
            str = "\n";
        }
        INSTANCE = new LinefeedIndenter(str);
    }

    public LinefeedIndenter(String str) {
        String spaces;
        this.charsPerLevel = 2;
        // The 32 chars hold 16 levels of two spaces; deeper levels are written in repeated blocks.
        this.indents = new char[32];
        int level = 0;
        while (true) {
            spaces = "  ";
            if (level >= 16) {
                break;
            }
            int length = spaces.length();
            int offset = level * length;
            int pos = 0;
            // Runs once per level, because the two-space string fits in one pass: level 3 copies
            // into positions 6 and 7.
            do {
                spaces.getChars(pos, length, this.indents, offset);
                pos += length;
                offset += length;
            } while (pos < length);
            level++;
        }
        this.eol = str;
    }

    public final void writeIndentation(com.fasterxml.jackson.core.JsonGenerator generator, int depth) throws java.io.IOException {
        generator.writeRaw(this.eol);
        // A depth of zero or below writes only the line break.
        if (depth > 0) {
            int remaining = depth * this.charsPerLevel;
            char[] cArr;
            // Write full blocks of indentation until the rest fits in one buffer
            while (true) {
                cArr = this.indents;
                if (remaining <= cArr.length) {
                    break;
                }
                generator.writeRaw(cArr, 0, cArr.length);
                remaining -= cArr.length;
            }
            // Depth 20 needs 40 spaces: one 32-char block, then the remaining 8 here.
            generator.writeRaw(cArr, 0, remaining);
        }
    }
}
