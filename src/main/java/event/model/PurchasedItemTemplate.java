/*
 * Purchased item templates: two generic ones, six specific ticket templates and UNSUPPORTED.
 */
package event.model;

public enum PurchasedItemTemplate {
    GENERIC_PRODUCT,
    GENERIC_TICKET,
    TICKET_MAMMA_MIA,
    TICKET_THE_JANE,
    TICKET_ARTIS_PARK,
    TICKET_ARTIS_MICROPIA,
    TICKET_ARTIS_PARK_MICROPIA,
    TICKET_NATURALIS,
    UNSUPPORTED
}
