package com.garnoro.close.api.base;

public final class BaseLongAppender {
    /**
     * Appends the number, then the separator, and returns the builder's entire accumulated text,
     * not just the appended part.
     */
    public static String appendLong(StringBuilder builder, long value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }
}
