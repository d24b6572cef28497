/*
 * Defines a subclass of b_2 that declares no fields and has one shared SUBSCRIPTION instance,
 * created once at class initialization. Equality, hashing and text are all constant per type.
 */
package app.event.model;

import android.support.v4.media.session.b_2;

public final class SubscriptionItem extends b_2 {
    public static final SubscriptionItem SUBSCRIPTION;

    static {
        SubscriptionItem subscriptionItem = new SubscriptionItem();
        SUBSCRIPTION = subscriptionItem;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Any SubscriptionItem instance counts as equal, which matches the single fixed hash code
        // below.
        return other instanceof SubscriptionItem;
    }

    @Override
    public final int hashCode() {
        return 31670617;
    }

    @Override
    public final String toString() {
        return "Subscription";
    }
}
