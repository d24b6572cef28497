package app.chat5;

import com.adyen.checkout.ui.CheckoutSetupParametersHandler;

/**
 * Empty implementation; it adds no behavior of its own.
 */
public final class CheckoutParamsHandler implements CheckoutSetupParametersHandler {}
