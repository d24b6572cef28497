package app.ui

import app.event.model.DropdownItem

/**
 * The entries of a dropdown menu, in the order they are shown.
 */
class DropdownMenuModel(val items: List<DropdownItem>)
