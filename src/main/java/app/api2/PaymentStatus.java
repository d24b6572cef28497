/*
 * Payment and session outcome codes as plain constants with no fields or behaviour, distinguished
 * only by name and ordinal.
 */
package app.api2;

public enum PaymentStatus {
    SESSION_UNABLE_TO_START_ADYEN,
    SESSION_UNABLE_TO_START_API,
    SESSION_UNABLE_TO_HANDLE_ADYEN,
    PAYMENT_CANCELLED,
    PAYMENT_ERROR,
    PAYMENT_REFUSED,
    PAYMENT_RECEIVED_PENDING,
    PAYMENT_OPTION_UNSUPPORTED,
    PAYMENT_OFFLINE_FAILED,
}
