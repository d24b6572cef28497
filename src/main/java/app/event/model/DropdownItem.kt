package app.event.model

/**
 * An entry of a dropdown menu or menu sheet: the text it shows; [DropdownItemWithIcon] adds an icon.
 */
sealed interface DropdownItem {
    val text: String
}
