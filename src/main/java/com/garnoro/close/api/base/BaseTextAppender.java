package com.garnoro.close.api.base;

import text.StringBuilders;

public final class BaseTextAppender {
    /**
     * Delegates to StringBuilders.append, so separator placement follows that helper.
     */
    public static String appendText(StringBuilder builder, String text, char separator) {
        return StringBuilders.append(builder, text, separator);
    }
}
