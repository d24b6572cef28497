/*
 * Pairs any non-null value with a flag saying whether it is selected.
 */
package app.race

data class SelectableItem<out T : Any>(
    val item: T,
    val isSelected: Boolean
)
