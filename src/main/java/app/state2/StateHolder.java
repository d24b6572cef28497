/*
 * Each instance starts ready and holds a new MarkerIconBuilder built with argument 2.
 */
package app.state2;

import g8.MarkerIconBuilder;

public final class StateHolder {
    public final boolean ready;

    public final MarkerIconBuilder store;

    public StateHolder(

    ) {
        this.store = new MarkerIconBuilder(2);
        this.ready = true;
    }
}
