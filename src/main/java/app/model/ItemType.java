package app.model;

import app.ui2.AppUtils;

public enum ItemType {
    CHAT,
    HEADER;
    public final int code;
    {
        // Codes come from a shared static counter incremented per constant, so values depend on
        // how many codes were drawn before this enum initialised.
        this.code = AppUtils.cachedMode++;
    }
}
