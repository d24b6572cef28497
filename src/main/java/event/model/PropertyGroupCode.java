/*
 * Seven property group codes, plus UNSUPPORTED.
 */
package event.model;

public enum PropertyGroupCode {
    ADDITIONAL_PRODUCT_INFORMATION,
    ADDITIONAL_TICKET_INFORMATION,
    RESERVATION,
    PRODUCT_INFORMATION,
    INFORMATION,
    VENUE,
    SEAT,
    UNSUPPORTED
}
