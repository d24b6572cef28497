package app.util.format;

import app.shortcut.DispatchingLambda;

import ui.participant.during.ParticipantFeatureAction;

import java.util.Locale;
import java.util.function.Predicate;

import yh.b_2;
import yh.c_2;

/**
 * Kind selects the test: 0 matches a format, 1 matches a file extension, and the rest delegate to
 * a lambda that returns Boolean.
 */
public final class FormatPredicate implements Predicate {

    public final int kind;
    public final Object argument;

    public FormatPredicate(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final boolean test(Object o) {
        switch (this.kind) {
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
            case 2:
                return ((Boolean) ((ParticipantFeatureAction) argument).invoke(o)).booleanValue();
            case 3:
                return ((Boolean) ((DispatchingLambda) argument).invoke(o)).booleanValue();
            case 4:
                return ((Boolean) ((ParticipantFeatureAction) argument).invoke(o)).booleanValue();
            default:
                return ((Boolean) ((ParticipantFeatureAction) argument).invoke(o)).booleanValue();
        }
    }
}
