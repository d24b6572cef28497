package paymentrepo

import paymentsource.PaymentDataSource

/** The chat shop's payments, over their data source. */
class PaymentRepository(val dataSource: PaymentDataSource)
