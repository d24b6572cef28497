/*
 * Extras subclass whose map starts with a copy of the given entries.
 */
package app.extras

class RequestExtras(initialExtras: Extras = Extras.Empty) : Extras() {
    init {
        map.putAll(initialExtras.map)
    }
}
