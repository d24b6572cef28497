package app.core;

import android.content.Context;

/** A context kept for later use, with the kind of use it was registered for. */
public final class ContextHolder {
    public final Context context;
    public final int kind;

    public ContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
