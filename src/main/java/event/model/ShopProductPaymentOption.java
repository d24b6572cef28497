/*
 * Three shop product payment options, including OFFLINE and UNSUPPORTED.
 */
package event.model;

public enum ShopProductPaymentOption {
    ADYEN,
    OFFLINE,
    UNSUPPORTED
}
