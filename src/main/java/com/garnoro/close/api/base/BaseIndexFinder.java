package com.garnoro.close.api.base;

import app.hash.ValueHelpers;

public final class BaseIndexFinder {
    /**
     * Forwards the text and its start and end bounds to ValueHelpers.hashCombineString, reordered
     * as start, end, text.
     */
    public static int findIndex(String text, int start, int end) {
        return ValueHelpers.hashCombineString(start, end, text);
    }
}
