package orders

/**
 * Success continuation of an order step (PaymentOrderTask hands it to PaymentApiFacade.payOrderOffline,
 * which takes a `() -> Unit`).
 */
typealias OrderCallback = () -> Unit
