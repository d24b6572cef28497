/*
 * Pairs two design options with lowercase string keys; the empty companion lets extension
 * functions attach to the type.
 */
package nu.veldezo.sportid

enum class SportIdDesign(val key: String) {
    VELDEZO("veldezo"),
    MATERIAL("material");

    companion object
}
