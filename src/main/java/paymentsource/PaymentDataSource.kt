package paymentsource

import com.garnoro.close.api.facade.PaymentApiFacade

/** The chat shop's payment calls, made through the payment API facade. */
class PaymentDataSource(val paymentApiFacade: PaymentApiFacade)
