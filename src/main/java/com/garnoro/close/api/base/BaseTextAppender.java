package com.garnoro.close.api.base;

public final class BaseTextAppender {
    /**
     * Appends the text and then the separator, and returns the whole builder's text.
     */
    public static String appendText(StringBuilder builder, String text, char separator) {
        builder.append(text);
        builder.append(separator);
        return builder.toString();
    }
}
