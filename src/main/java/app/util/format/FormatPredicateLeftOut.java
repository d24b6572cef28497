// Left out of the build (README): kinds 0 and 1 of app.util.format.FormatPredicate test R8-named library internals
// (yh.b_2 formats, yh.c_2 with d()/c()) that no served library has; no caller builds FormatPredicate.
package app.util.format;

import java.util.Locale;

import yh.b_2;
import yh.c_2;

final class FormatPredicateLeftOut {
    static boolean testLeftOut(int kind, Object argument, Object o) {
        switch (kind) {
            case 0:
                // Kind 0 is true only when argument equals one of the supported formats.
                b_2[] formats = ((c_2) o).d();
                b_2 imageFormatArg = (b_2) argument;
                boolean result = false;
                for (b_2 format : formats) {
                    if (format.equals(imageFormatArg)) {
                        result = true;
                        break;
                    }
                }
                return result;
            case 1:
                String[] extensions = ((c_2) o).c();
                // Kind 1 passes every name when the extension list is null.
                boolean value = true;
                if (extensions != null) {
                    String argName = (String) argument;
                    // 46 is '.'; the text after the last dot, lowercased, is compared, so
                    // "Photo.JPG" is tested as "jpg".
                    int index = argName.lastIndexOf(46);
                    if (index >= 0) {
                        argName = argName.substring(index + 1).toLowerCase(Locale.ENGLISH);
                        for (String ext : extensions) {
                            if (ext.equals(argName)) {
                                return value;
                            }
                        }
                    }
                    // Reached when there is no dot or no match.
                    value = false;
                }
                return value;
        }
        return false;
    }
}
