/*
 * Splits a path on "/" once, at construction, and returns segments by index, giving null past the
 * end.
 */
package app.chat.content;

import java.util.List;

import kotlin.text.StringsKt;

public final class PathSegments {

    public final List<String> segments;

    public PathSegments(String path) {
        this.segments = StringsKt.split(path, new String[]{"/"}, false, 0);
    }

    public final String getSegment(int index) {
        List<String> segments = this.segments;
        // A negative index still passes this check and makes get throw; for "a/b", index 1 gives
        // "b" and index 2 gives null.
        if (segments.size() > index) {
            return segments.get(index);
        }
        return null;
    }

    // ChatFragment reads the segments as segment(index).
    public final String segment(int index) {
        return getSegment(index);
    }
}
