/*
 * Maps only the SUCCESS ordinal of Status to switch case 1. Every other status reads 0, as does
 * SUCCESS if the constant is missing at runtime.
 */
package app.push;

import nu.veldezo.shared.data.network.Status;

public abstract class NetworkSuccessSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$shared$data$network$Status;

    static {
        int[] mapping = new int[Status.values().length];
        try {
            mapping[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$shared$data$network$Status = mapping;
    }
}
