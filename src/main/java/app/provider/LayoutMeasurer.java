/*
 * Extends l_2; measure takes an f0_2 node, a ProviderSupplier and a SuspendLambda.
 */
package app.provider;

import androidx.compose.ui.node.f0_2;
import androidx.compose.ui.node.l_2;

import coroutines.SuspendLambda;

public interface LayoutMeasurer extends l_2 {
    Object measure(f0_2 node, ProviderSupplier providerSupplier, SuspendLambda suspendLambda);

}
