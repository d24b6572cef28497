/*
 * Gives each purchased item template a fixed Long code, from 901 for a generic product upwards.
 */
package com.garnoro.close.api.dto

enum class PurchasedItemTemplateEnumDto(val code: Long) {
    GENERIC_PRODUCT(901),
    GENERIC_TICKET(902),
    TICKET_MAMMA_MIA(911),
    TICKET_THE_JANE(912),
    TICKET_ARTIS_PARK(913),
    TICKET_ARTIS_MICROPIA(914),
    TICKET_ARTIS_PARK_MICROPIA(915),
    TICKET_NATURALIS(920),
}
