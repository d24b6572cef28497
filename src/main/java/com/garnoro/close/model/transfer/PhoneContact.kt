/*
 * Describes one device contact with its numbers, display name and contact type.
 */
package com.garnoro.close.model.transfer

import event.model.ContactType

data class PhoneContact(
    val idOnDevice: String,
    val displayName: String,
    val phoneNumber: String,
    val phoneNumberOnDevice: String,
    val phoneType: ContactType
) {
    /**
     * Stays null until set, and as a body property it is left out of equals, hashCode and copy.
     */
    var isInCurrentChat: Boolean? = null
}
