/*
 * Navigation argument holder carrying one required long, rankingId, read from a Bundle. Equality,
 * hash and text form all depend on that single value.
 */
package app.ranking2;

import android.os.Bundle;

import text.StringBuilders;

import androidx.navigation.NavArgs;

public final class RankingFilterFragmentArgs implements NavArgs {
    public final long rankingId;

    public RankingFilterFragmentArgs(long rankingId) {
        this.rankingId = rankingId;
    }

    public static final RankingFilterFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RankingFilterFragmentArgs.class.getClassLoader());
        // Presence is checked first because getLong returns 0 for a missing key, which could not
        // be told apart from a real id of 0.
        if (!bundle.containsKey("rankingId")) {
            throw new IllegalArgumentException("Required argument \"rankingId\" is missing and does not have an android:defaultValue");
        }
        return new RankingFilterFragmentArgs(bundle.getLong("rankingId"));
    }

    @Override
    public final int hashCode() {
        // Hashes only rankingId, consistent with equals, which compares nothing else.
        return Long.hashCode(this.rankingId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RankingFilterFragmentArgs(rankingId=");
        return StringBuilders.appendAndBuild(this.rankingId, ")", builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RankingFilterFragmentArgs)) {
            return false;
        }
        // Any other type, including null, was already rejected by the instanceof check above.
        return this.rankingId == ((RankingFilterFragmentArgs) other).rankingId;
    }
}
