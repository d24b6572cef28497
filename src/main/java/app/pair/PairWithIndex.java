/*
 * Immutable holder that pairs two AppUserUpdateAdapter values with an int index, all set once in
 * the constructor.
 */
package app.pair;

public final class PairWithIndex {
    public final AppUserUpdateAdapter first;
    public final int index;
    public final AppUserUpdateAdapter second;

    /**
     * Arguments come in the order first, second, index, which differs from the field order.
     */
    public PairWithIndex(AppUserUpdateAdapter appUserUpdateAdapter, AppUserUpdateAdapter appUserUpdateAdapter2, int i) {
        this.first = appUserUpdateAdapter;
        this.second = appUserUpdateAdapter2;
        this.index = i;
    }
}
