/*
 * Casts each input to D0_2 and returns its b() result; the single INSTANCE is enough because the
 * class holds no state.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.D0_2;

import transport.Transformer;

public final class BillingResultExtractor implements Transformer {

    public static final BillingResultExtractor INSTANCE = new BillingResultExtractor();

    @Override
    public Object apply(Object obj) {
        return ((D0_2) obj).b();
    }
}
